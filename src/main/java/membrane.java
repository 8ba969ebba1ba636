/*
 * Membrane agent that swaps a neighbour across itself according to the Left_Conc, Right_Conc and
 * volume counts set by counter. Its tasks method tries six cases in order: the first three need
 * see((byte) 5,6), the last three see((byte) 3,5), and only the first matching case acts. Each
 * action erases a neighbour, moves the membrane, creates a new agent with new_, moves back, and
 * decrements addVolumeRight or addVolumeLeft.
 */
import uAgentsheets.ActiveAgent;
import uAgentsheets.Agentsheet;

public class membrane extends ActiveAgent {
  // constructor(s)
  public membrane(){ super(0,0,null); }
  public membrane(int row,int column,Agentsheet agentsheet){ super(row,column,agentsheet); }
  // DeveloperTasks
  public synchronized void tasks(){
    // percent_chance(5) is evaluated last, so when it fails the chain falls through to the next
    // case in the same tick, and the third case, which has no chance gate, can still act.
    if(see((byte) 5,6)==true&&test(getProperty("Right_Conc"), (byte) 2, getProperty("Left_Conc"))==true&&percent_chance(5)==true){
      // These four calls keep their order: the neighbour is erased before the membrane moves into
      // its place, and new_ and the move back run from the moved position.
      erase((byte) 5);
      move((byte) 3);
      new_((byte) 3,5);
      move((byte) 5);
      set("@addVolumeRight", getProperty("addVolumeRight") - 1);
    }
    else
      if(see((byte) 5,6)==true&&test(getProperty("Right_Conc"), (byte) 1, getProperty("Left_Conc"))==true&&test(getProperty("Volume_right_count"), (byte) 4, getProperty("Volume_left_count"))==true&&percent_chance(5)==true){
        erase((byte) 5);
        move((byte) 3);
        new_((byte) 3,5);
        move((byte) 5);
        set("@addVolumeRight", getProperty("addVolumeRight") - 1);
      }
      else
        if(see((byte) 5,6)==true&&test(getProperty("Right_Conc"), (byte) 4, getProperty("Left_Conc"))==true){
          // With no percent_chance gate, this case acts on every tick that reaches it while its
          // see and test hold.
          erase((byte) 5);
          move((byte) 3);
          new_((byte) 3,5);
          move((byte) 5);
          set("@addVolumeRight", getProperty("addVolumeRight") - 1);
        }
        else
          if(see((byte) 3,5)==true&&test(getProperty("Left_Conc"), (byte) 2, getProperty("Right_Conc"))==true&&percent_chance(5)==true){
            // Mirror of the first three cases with directions 3 and 5 swapped, creating with
            // new_((byte) 5,6) and decrementing addVolumeLeft.
            erase((byte) 3);
            move((byte) 5);
            new_((byte) 5,6);
            move((byte) 3);
            set("@addVolumeLeft", getProperty("addVolumeLeft") - 1);
          }
          else
            if(see((byte) 3,5)==true&&test(getProperty("Right_Conc"), (byte) 1, getProperty("Left_Conc"))==true&&test(getProperty("Volume_right_count"), (byte) 2, getProperty("Volume_left_count"))==true&&percent_chance(5)==true){
              erase((byte) 3);
              move((byte) 5);
              new_((byte) 5,6);
              move((byte) 3);
              set("@addVolumeLeft", getProperty("addVolumeLeft") - 1);
            }
            else
              if(see((byte) 3,5)==true&&test(getProperty("Left_Conc"), (byte) 4, getProperty("Right_Conc"))==true){
                erase((byte) 3);
                move((byte) 5);
                new_((byte) 5,6);
                move((byte) 3);
                set("@addVolumeLeft", getProperty("addVolumeLeft") - 1);
              }
  }
  // BroadcastListener
  public synchronized void on(String message){
    if(message.compareTo("tasks")==0){ tasks(); }
    else{ super.on(message); }
  }
}
