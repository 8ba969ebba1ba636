/*
 * Glucose agent that on each tasks broadcast takes at most one movement step, picked by testing
 * its surroundings in a fixed order, and on a count broadcast adds itself to the left or right
 * glucose tally that counter divides by volume.
 */
import uAgentsheets.ActiveAgent;
import uAgentsheets.Agentsheet;

public class glucose_left extends ActiveAgent {
  // constructor(s)
  public glucose_left(){ super(0,0,null); }
  public glucose_left(int row,int column,Agentsheet agentsheet){ super(row,column,agentsheet); }
  // DeveloperTasks
  public synchronized void tasks(){
    // The six paired checks come first and any match calls move((byte) 7); move_randomly_on with 7
    // or 8 runs only when no pair matches, and if none of the eight conditions holds the agent
    // stays put.
    if(see((byte) 4,2)==true&&see((byte) 1,9)==true){
      move((byte) 7);
    }
    else
      if(see((byte) 4,3)==true&&see((byte) 1,9)==true){
        move((byte) 7);
      }
      else
        if(see((byte) 4,2)==true&&see((byte) 5,9)==true){
          move((byte) 7);
        }
        else
          if(see((byte) 4,3)==true&&see((byte) 5,9)==true){
            move((byte) 7);
          }
          else
            if(see((byte) 4,2)==true&&see((byte) 3,9)==true){
              move((byte) 7);
            }
            else
              if(see((byte) 4,3)==true&&see((byte) 3,9)==true){
                move((byte) 7);
              }
              else
                if(see((byte) 4,2)==true){
                  move_randomly_on(7);
                }
                else
                  if(see((byte) 4,3)==true){
                    move_randomly_on(8);
                  }
  }
  // BroadcastListener
  public synchronized void dac_count(){
    // The tests are tried in order, so when see((byte) 4,2) holds the agent is counted only on the
    // left; when neither holds it adds to no tally.
    if(see((byte) 4,2)==true){
      set("@Glucose_left_count", getProperty("Glucose_left_count") + 1);
    }
    else
      if(see((byte) 4,3)==true){
        set("@Glucose_right_count", getProperty("Glucose_right_count") + 1);
      }
  }
  // BroadcastListener
  public synchronized void on(String message){
    if(message.compareTo("count")==0){ dac_count(); }
    else
      if(message.compareTo("tasks")==0){ tasks(); }
      else{ super.on(message); }
  }
}
