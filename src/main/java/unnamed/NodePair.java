/*
 * Holds two nodes and a count, recording at construction whether both references point to the same
 * object.
 */
package unnamed;

public final class NodePair {
   public final Node first;
   public final Node second;
   public final int count;
   public final boolean same;

   public NodePair(Node first, Node second, int count) {
      this.first = first;
      this.second = second;
      this.count = count;
      this.same = first == second;
   }
}
