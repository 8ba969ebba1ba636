// Stand-in for the base of every agent in the AgentSheets runtime (the maker's product, not to be had), with only
// the members that the agents call. Directions: 0 up-left, 1 up, 2 up-right, 3 left, 4 itself, 5 right,
// 6 down-left, 7 down, 8 down-right.
package uAgentsheets;

import java.util.ArrayList;
import java.util.List;

public class ActiveAgent {
  int row, column, depiction;
  final Agentsheet sheet;

  public ActiveAgent(int row, int column, Agentsheet sheet) {
    this.row = row;
    this.column = column;
    this.sheet = sheet;
  }

  List<ActiveAgent> stack(byte direction) {
    return sheet.stack(row + direction / 3 - 1, column + direction % 3 - 1);
  }

  ActiveAgent top(byte direction) {
    List<ActiveAgent> stack = stack(direction);
    return direction == 4 ? this : stack == null || stack.isEmpty() ? null : stack.get(stack.size() - 1);
  }

  public boolean see(byte direction, int depiction) {
    if (direction == 4) return this.depiction == depiction;
    List<ActiveAgent> stack = stack(direction);
    if (stack != null) for (ActiveAgent agent : stack) if (agent.depiction == depiction) return true;
    return false;
  }

  public void move(byte direction) {
    List<ActiveAgent> to = stack(direction);
    if (to == null) return;
    sheet.stack(row, column).remove(this);
    to.add(this);
    row += direction / 3 - 1;
    column += direction % 3 - 1;
  }

  public void move_randomly_on(int depiction) {
    List<Byte> onto = new ArrayList<>();
    for (byte direction = 0; direction < 9; direction++) {
      ActiveAgent top = top(direction);
      if (direction != 4 && top != null && top.depiction == depiction) onto.add(direction);
    }
    if (!onto.isEmpty()) move(onto.get(sheet.random.nextInt(onto.size())));
  }

  public void erase(byte direction) {
    List<ActiveAgent> stack = stack(direction);
    if (stack != null && !stack.isEmpty()) stack.remove(stack.size() - 1);
  }

  public void new_(byte direction, int depiction) {
    if (stack(direction) != null)
      sheet.create(depiction, row + direction / 3 - 1, column + direction % 3 - 1).on("whenCreatingNewAgent");
  }

  public void change(byte direction, int depiction) {
    ActiveAgent agent = top(direction);
    if (agent != null) agent.depiction = depiction;
  }

  public void make(byte direction, String message) {
    ActiveAgent agent = top(direction);
    if (agent != null) agent.on(message);
  }

  public void broadcast(String className, String message) {
    for (ActiveAgent agent : sheet.agents()) if (agent.getClass().getName().equals(className)) agent.on(message);
  }

  // "@Name" writes the simulation property Name.
  public void set(String name, float value) {
    sheet.properties.put(name.substring(1), value);
  }

  public float getProperty(String name) {
    return sheet.properties.getOrDefault(name, 0f);
  }

  // Comparators: 1 is =, 2 is >, 4 is <.
  public boolean test(float a, byte comparator, float b) {
    return comparator == 1 ? a == b : comparator == 2 ? a > b : comparator == 4 && a < b;
  }

  public boolean percent_chance(float percent) {
    return sheet.random.nextFloat() * 100 < percent;
  }

  // A message that the agent's class does not handle is ignored.
  public void on(String message) {
  }
}
