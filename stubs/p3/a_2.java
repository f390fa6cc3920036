/*
 * Stand-in for the Kotlin runtime's marker interface for read-only collections and iterators
 * (p3.a_2): it has no members, it only tags the classes that carry it.
 */
package p3;

public interface a_2 {
}
