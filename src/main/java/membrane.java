import uAgentsheets.ActiveAgent;
import uAgentsheets.Agentsheet;

public class membrane extends ActiveAgent {
  // constructor(s)
  public membrane(){ super(0,0,null); }
  public membrane(int row,int column,Agentsheet agentsheet){ super(row,column,agentsheet); }
  // DeveloperTasks
  public synchronized void tasks(){
    if(see((byte) 5,6)==true&&test((float) getProperty("Right_Conc"), (byte) 2, (float) getProperty("Left_Conc"))==true&&percent_chance((float) 5.0D)==true){
      erase((byte) 5);
      move((byte) 3);
      new_((byte) 3,5);
      move((byte) 5);
      set("@addVolumeRight", (float) (getProperty("addVolumeRight") - 1.0D));
    }
    else
      if(see((byte) 5,6)==true&&test((float) getProperty("Right_Conc"), (byte) 1, (float) getProperty("Left_Conc"))==true&&test((float) getProperty("Volume_right_count"), (byte) 4, (float) getProperty("Volume_left_count"))==true&&percent_chance((float) 5.0D)==true){
        erase((byte) 5);
        move((byte) 3);
        new_((byte) 3,5);
        move((byte) 5);
        set("@addVolumeRight", (float) (getProperty("addVolumeRight") - 1.0D));
      }
      else
        if(see((byte) 5,6)==true&&test((float) getProperty("Right_Conc"), (byte) 4, (float) getProperty("Left_Conc"))==true){
          erase((byte) 5);
          move((byte) 3);
          new_((byte) 3,5);
          move((byte) 5);
          set("@addVolumeRight", (float) (getProperty("addVolumeRight") - 1.0D));
        }
        else
          if(see((byte) 3,5)==true&&test((float) getProperty("Left_Conc"), (byte) 2, (float) getProperty("Right_Conc"))==true&&percent_chance((float) 5.0D)==true){
            erase((byte) 3);
            move((byte) 5);
            new_((byte) 5,6);
            move((byte) 3);
            set("@addVolumeLeft", (float) (getProperty("addVolumeLeft") - 1.0D));
          }
          else
            if(see((byte) 3,5)==true&&test((float) getProperty("Right_Conc"), (byte) 1, (float) getProperty("Left_Conc"))==true&&test((float) getProperty("Volume_right_count"), (byte) 2, (float) getProperty("Volume_left_count"))==true&&percent_chance((float) 5.0D)==true){
              erase((byte) 3);
              move((byte) 5);
              new_((byte) 5,6);
              move((byte) 3);
              set("@addVolumeLeft", (float) (getProperty("addVolumeLeft") - 1.0D));
            }
            else
              if(see((byte) 3,5)==true&&test((float) getProperty("Left_Conc"), (byte) 4, (float) getProperty("Right_Conc"))==true){
                erase((byte) 3);
                move((byte) 5);
                new_((byte) 5,6);
                move((byte) 3);
                set("@addVolumeLeft", (float) (getProperty("addVolumeLeft") - 1.0D));
              }
  }
  // BroadcastListener
  public synchronized void on(String message){
    if(message.compareTo("tasks")==0){ tasks(); }
    else{ super.on(message); }
  }
}
