/*
 * Declares one action that callers run with no arguments and no result.
 */
package app.tracking;

public interface Task2 {
  void execute();
}
