/*
 * Three int size queries for a buffer: available, capacity and length.
 */
package unnamed;

public interface SizedBuffer
{
    int available();
    
    int capacity();
    
    int length();
}
