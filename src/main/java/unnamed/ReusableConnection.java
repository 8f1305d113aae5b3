/*
 * Pool adapter for a connection handed out by Apache HttpClient's ThreadSafeClientConnManager that
 * marks itself reusable on creation; its three overrides only call the superclass.
 */
package unnamed;

import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.impl.conn.AbstractPoolEntry;
import org.apache.http.impl.conn.AbstractPooledConnAdapter;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;

@Deprecated
public class ReusableConnection extends AbstractPooledConnAdapter
{
    protected ReusableConnection(final ThreadSafeClientConnManager connectionManager, final AbstractPoolEntry poolEntry) {
        super(connectionManager, poolEntry);
        // Set up front so that on release the manager can keep the connection for reuse instead of
        // shutting it down.
        this.markReusable();
    }
    
    @Override
    protected void detach() {
        super.detach();
    }
    
    @Override
    protected ClientConnectionManager getManager() {
        return super.getManager();
    }
    
    @Override
    protected AbstractPoolEntry getPoolEntry() {
        return super.getPoolEntry();
    }
}
