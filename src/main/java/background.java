/*
 * Inert agent: a tasks broadcast runs an empty tasks method, and every other message goes on to
 * ActiveAgent.on.
 */
import uAgentsheets.ActiveAgent;
import uAgentsheets.Agentsheet;

public class background extends ActiveAgent {
  // constructor(s)
  public background(){ super(0,0,null); }
  public background(int row,int column,Agentsheet agentsheet){ super(row,column,agentsheet); }
  // DeveloperTasks
  public synchronized void tasks(){  }
  // BroadcastListener
  public synchronized void on(String message){
    if(message.compareTo("tasks")==0){ tasks(); }
    else{ super.on(message); }
  }
}
