package unnamed;

import java.util.concurrent.TimeUnit;

import org.apache.http.conn.ConnectionPoolTimeoutException;

/** 
 * Pending request for a pool entry that can be aborted.
 */
@Deprecated
public interface ConnectionRequest {
    
    /**
     * Cancels a request still waiting for an entry.
     */
    void abortRequest();    
    
    /**
     * Waits up to the timeout for a pool entry.
     */
    PoolEntry getPoolEntry(long timeout, TimeUnit tunit) 
        throws InterruptedException, ConnectionPoolTimeoutException;
    
}
