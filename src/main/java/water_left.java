/*
 * Agent behaviour driven by named messages: on() routes each message to tasks, dac_count or
 * whenCreatingNewAgent, and passes any other message to the parent class. Each handler tests see
 * conditions in a fixed order and acts on the first that passes.
 */
import uAgentsheets.ActiveAgent;
import uAgentsheets.Agentsheet;

public class water_left extends ActiveAgent{
   public water_left (){super(0,0,null);}
   public water_left (int row, int column, Agentsheet agentsheet){super(row,column,agentsheet);}
   /**
    * The first rule whose conditions all pass moves or moves randomly, then returns; if none pass,
    * the agent does nothing this turn.
    */
   public synchronized void tasks(){
      if( see((byte) (4),5) && ( see((byte) (1),9) ) )
      {
         move((byte) (7));
         return;
      }
      if( see((byte) (4),6) && ( see((byte) (1),9) ) )
      {
         move((byte) (7));
         return;
      }
      if( see((byte) (4),5) && ( see((byte) (5),9) ) )
      {
         move((byte) (7));
         return;
      }
      if( see((byte) (4),5) && ( see((byte) (3),9) ) )
      {
         move((byte) (7));
         return;
      }
      if( see((byte) (4),6) && ( see((byte) (5),9) ) )
      {
         move((byte) (7));
         return;
      }
      if( see((byte) (4),6) && ( see((byte) (3),9) ) )
      {
         move((byte) (7));
         return;
      }
      // Reached only when no paired rule above matched, so these are single-condition fallbacks.
      if( see((byte) (4),5) )
      {
         move_randomly_on(7);
         return;
      }
      if( see((byte) (4),6) )
      {
         move_randomly_on(8);
         return;
      }
   }
   public synchronized void dac_count(){
      // If both see checks pass, only the left counter rises, because it is tested first.
      if( see((byte) (4),5) )
      {
         set("@Water_left_count",getProperty("Water_left_count")+1);
         return;
      }
      if( see((byte) (4),6) )
      {
         set("@Water_right_count",getProperty("Water_right_count")+1);
         return;
      }
   }
   public synchronized void whenCreatingNewAgent(){
      if( see((byte) (4),5) )
      {
         set("@addVolumeLeft",getProperty("addVolumeLeft")+1);
         return;
      }
      if( see((byte) (4),6) )
      {
         set("@addVolumeRight",getProperty("addVolumeRight")+1);
         return;
      }
   }
   public synchronized void on(java.lang.String msg){
      // Names must match exactly; a null msg throws NullPointerException.
      if( msg.compareTo("whenCreatingNewAgent") == 0)
      {
         whenCreatingNewAgent();
         return;
      }
      if( msg.compareTo("count") == 0)
      {
         dac_count();
         return;
      }
      if( msg.compareTo("tasks") == 0)
      {
         tasks();
         return;
      }
      super.on(msg);
   }
}
