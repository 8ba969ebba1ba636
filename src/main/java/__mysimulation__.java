/*
 * Sets up the applet, registers ten images in a fixed order, then lists six of them as gallery
 * agents; registrationComplete is called only after every registerDepiction call.
 */
import uAgentsheets.AgentsheetsSubstrate;

public class __mysimulation__ extends AgentsheetsSubstrate {
  public void init() {
    initializeApplet(1, 10, 8, 8);
    // The size 10 equals the number of registerDepiction calls that follow.
    setDepictArraySize(10);
    registerDepiction("background.gif", 0, 0, (byte) 0);
    registerDepiction("counter.gif", 1, 1, (byte) 0);
    registerDepiction("glucose_left.gif", 2, 3, (byte) 0);
    registerDepiction("glucose_right.gif", 2, 3, (byte) 0);
    registerDepiction("membrane.gif", 4, 4, (byte) 0);
    registerDepiction("water_left.gif", 5, 6, (byte) 0);
    registerDepiction("water_right.gif", 5, 6, (byte) 0);
    registerDepiction("solution_volume.gif", 7, 9, (byte) 0);
    registerDepiction("solution_volume_right.gif", 7, 9, (byte) 0);
    registerDepiction("empty_space.gif", 7, 9, (byte) 0);
    registrationComplete();
    // The last argument of each gallery entry equals the first number registered for the same
    // image name, for example 2 for glucose_left and 7 for solution_volume.
    addGalleryAgent("glucose_left", 0, 0, 2);
    addGalleryAgent("water_left", 0, 1, 5);
    addGalleryAgent("counter", 0, 2, 1);
    addGalleryAgent("membrane", 0, 3, 4);
    addGalleryAgent("background", 0, 4, 0);
    addGalleryAgent("solution_volume", 0, 5, 7);
  }
}
