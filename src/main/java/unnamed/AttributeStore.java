/*
 * Keeps string-keyed attributes in a lazily created HashMap and, on reads only, falls back to an
 * optional parent HttpContext. Removals and writes touch only the local map, and every operation
 * rejects a null id.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.protocol.HttpContext;

/**
 * Attribute map that falls back to a parent {@link HttpContext} for lookups.
 */

public class AttributeStore implements HttpContext {

    private final HttpContext parent;
    /**
     * Stays null until the first setAttribute, so clear, removeAttribute and toString each handle
     * that case.
     */
    private Map<String, Object> attributes = null;

    public AttributeStore(final HttpContext parent) {
        this.parent = parent;
    }

    public AttributeStore() {
        this(null);
    }

    public void clear() {
        if (this.attributes != null) {
            this.attributes.clear();
        }
    }

    @Override
    public Object getAttribute(final String id) {
        if (id == null) {
            throw new IllegalArgumentException("Id may not be null");
        }
        Object obj = null;
        if (this.attributes != null) {
            obj = this.attributes.get(id);
        }
        // A local entry stored with a null value counts as missing, so the parent's value for that
        // id is returned instead.
        if (obj == null && parent != null) {
            obj = parent.getAttribute(id);
        }
        return obj;
    }

    @Override
    public Object removeAttribute(final String id) {
        if (id == null) {
            throw new IllegalArgumentException("Id may not be null");
        }
        // Never touches the parent, so a later getAttribute can still return the parent's value
        // for the same id.
        return this.attributes != null ? this.attributes.remove(id) : null;
    }

    @Override
    public void setAttribute(final String id, final Object obj) {
        if (id == null) {
            throw new IllegalArgumentException("Id may not be null");
        }
        if (attributes == null) {
            attributes = new HashMap<String, Object>();
        }
        attributes.put(id, obj);
    }

    @Override
    public String toString() {
        return this.attributes != null ? this.attributes.toString() : "{}";
    }

}
