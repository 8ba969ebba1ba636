import uAgentsheets.ActiveAgent;
import uAgentsheets.Agentsheet;

public class water_left extends ActiveAgent{
   public water_left (){super(0,0,null);}
   public water_left (int row, int column, Agentsheet agentsheet){super(row,column,agentsheet);}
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
      if( see((byte) (4),5) )
      {
         move_randomly_on((int) (7));
         return;
      }
      if( see((byte) (4),6) )
      {
         move_randomly_on((int) (8));
         return;
      }
   }
   public synchronized void dac_count(){
      if( see((byte) (4),5) )
      {
         set("@Water_left_count",(float) (getProperty("Water_left_count")+1.0));
         return;
      }
      if( see((byte) (4),6) )
      {
         set("@Water_right_count",(float) (getProperty("Water_right_count")+1.0));
         return;
      }
   }
   public synchronized void whenCreatingNewAgent(){
      if( see((byte) (4),5) )
      {
         set("@addVolumeLeft",(float) (getProperty("addVolumeLeft")+1.0));
         return;
      }
      if( see((byte) (4),6) )
      {
         set("@addVolumeRight",(float) (getProperty("addVolumeRight")+1.0));
         return;
      }
   }
   public synchronized void on(java.lang.String msg){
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
