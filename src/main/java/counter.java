import uAgentsheets.ActiveAgent;
import uAgentsheets.Agentsheet;

public class counter extends ActiveAgent {
  // constructor(s)
  public counter(){ super(0,0,null); }
  public counter(int row,int column,Agentsheet agentsheet){ super(row,column,agentsheet); }
  // DeveloperTasks
  public synchronized void tasks(){
    set("@Total_Conc", (float) (((double) getProperty("Glucose_left_count") + getProperty("Glucose_right_count")) / ((double) getProperty("Volume_left_count") + getProperty("Volume_right_count"))));
    set("@Left_Conc", (float) (((double) getProperty("Glucose_left_count") / getProperty("Volume_left_count"))));
    set("@Right_Conc", (float) (((double) getProperty("Glucose_right_count") / getProperty("Volume_right_count"))));
    set("@Glucose_left_count", (float) 0.0D);
    set("@Glucose_right_count", (float) 0.0D);
    set("@Water_right_count", (float) 0.0D);
    set("@Water_left_count", (float) 0.0D);
    set("@Volume_left_count", (float) 0.0D);
    set("@Volume_right_count", (float) 0.0D);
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
