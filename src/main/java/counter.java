/*
 * On each tasks broadcast, turns the previous round's glucose and volume counts into total, left
 * and right concentrations, zeroes every count, then broadcasts so other agents rebuild the counts
 * for the next round.
 */
import uAgentsheets.ActiveAgent;
import uAgentsheets.Agentsheet;

public class counter extends ActiveAgent {
  // constructor(s)
  public counter(){ super(0,0,null); }
  public counter(int row,int column,Agentsheet agentsheet){ super(row,column,agentsheet); }
  // DeveloperTasks
  public synchronized void tasks(){
    set("@Total_Conc", (getProperty("Glucose_left_count") + getProperty("Glucose_right_count")) / (getProperty("Volume_left_count") + getProperty("Volume_right_count")));
    set("@Left_Conc", getProperty("Glucose_left_count") / getProperty("Volume_left_count"));
    set("@Right_Conc", getProperty("Glucose_right_count") / getProperty("Volume_right_count"));
    set("@Glucose_left_count", 0);
    set("@Glucose_right_count", 0);
    set("@Water_right_count", 0);
    set("@Water_left_count", 0);
    set("@Volume_left_count", 0);
    set("@Volume_right_count", 0);
    // The counts are zeroed before these broadcasts so each round tallies from scratch; with 3
    // glucose left, 2 right and volumes 6 and 4, the next round sets Total_Conc to (3+2)/(6+4),
    // Left_Conc to 3/6 and Right_Conc to 2/4.
    broadcast("glucose_left", "count");
    broadcast("water_left", "count");
    broadcast("solution_volume", "tally");
  }
  // BroadcastListener
  public synchronized void on(String message){
    if(message.compareTo("tasks")==0){ tasks(); }
    else{ super.on(message); }
  }
}
