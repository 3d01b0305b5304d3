/*
 * Exposes a job's status and whether it is still active.
 */
package unnamed;

public interface ActiveJob {

  JobStatus getStatus();

  boolean isActive();
}
