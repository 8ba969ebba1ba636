// Stand-in for the applet of the AgentSheets runtime (the maker's product, not to be had), written from what
// __mysimulation__ calls: it registers the depictions and the gallery; when started it loads the worksheet, then
// runs simulation cycles and redraws the worksheet after each, until stopped.
package uAgentsheets;

import java.applet.Applet;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.List;
import javax.imageio.ImageIO;

public class AgentsheetsSubstrate extends Applet implements Runnable {
  int cellWidth, cellHeight, registered;
  Image[] images;
  int[] first, last;
  String[] classOf;
  Agentsheet worksheet;
  volatile Thread runner;

  public void initializeApplet(int unused, int unusedToo, int cellWidth, int cellHeight) {
    this.cellWidth = cellWidth;
    this.cellHeight = cellHeight;
  }

  public void setDepictArraySize(int size) {
    images = new Image[size];
    first = new int[size];
    last = new int[size];
    classOf = new String[size];
  }

  // Depictions are numbered in the order they are registered; first..last belong to one agent class.
  public void registerDepiction(String file, int first, int last, byte flag) {
    try {
      images[registered] = ImageIO.read(getClass().getResource("/" + file));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    this.first[registered] = first;
    this.last[registered++] = last;
  }

  public void registrationComplete() {
  }

  public void addGalleryAgent(String className, int row, int column, int depiction) {
    for (int d = 0; d < registered; d++) if (first[d] <= depiction && depiction <= last[d]) classOf[d] = className;
  }

  Agentsheet loadWorksheet(Reader in) {
    worksheet = new Agentsheet(classOf, in);
    setPreferredSize(new Dimension(worksheet.cells[0].length * cellWidth, worksheet.cells.length * cellHeight));
    return worksheet;
  }

  public void start() {
    if (worksheet == null) loadWorksheet(new InputStreamReader(getClass().getResourceAsStream("/worksheet.txt")));
    runner = new Thread(this);
    runner.start();
  }

  public void stop() {
    Thread stopping = runner;
    runner = null;
    stopping.interrupt();
    try {
      stopping.join();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }

  public void run() {
    try {
      while (runner == Thread.currentThread()) {
        worksheet.cycle();
        repaint();
        Thread.sleep(40);
      }
    } catch (InterruptedException stopped) {
    }
  }

  public void update(Graphics g) {
    paint(g);
  }

  public void paint(Graphics g) {
    if (worksheet == null) return;
    synchronized (worksheet) {
      for (List<ActiveAgent>[] row : worksheet.cells)
        for (List<ActiveAgent> stack : row)
          for (ActiveAgent agent : stack)
            g.drawImage(images[agent.depiction], agent.column * cellWidth, agent.row * cellHeight, cellWidth, cellHeight, null);
    }
  }
}
