// Stand-in for the applet viewer, doing a browser's part and no more: it creates the applet __mysimulation__,
// puts it in a window the size of its worksheet and calls init() then start(); closing the window ends the program.
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class AppletViewer {
  public static void main(String[] args) {
    __mysimulation__ applet = new __mysimulation__();
    Frame window = new Frame("__mysimulation__");
    window.add(applet);
    applet.init();
    applet.start();
    window.pack();
    window.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) { System.exit(0); }
    });
    window.setVisible(true);
  }
}
