/*
 * Describes a code position: its declaring type, file name, line and column.
 */
package unnamed;

public interface SourceLocation {
   Class getWithinType();

   String getFileName();

   int getLine();

   int getColumn();
}
