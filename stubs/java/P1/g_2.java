// Stand-in for the task completion source of Play services tasks: a holds the task.
package P1;

public class g_2 {
    public final ConfigTask a = new ConfigTask();
}
