/*
 * Keeps a LinkedHashMap cache and lets callers treat it as a two-column table, where each row is
 * one entry and rows follow insertion order. removeAll walks the pending key list. For each key it
 * nulls the cached value but keeps the key, then passes the key to the subclass's scheduleRemoval
 * with a kind-0 TaskContinuation built over this store and that key. setsEqual is a standalone Set
 * comparison that does not touch the cache.
 */
package admob.adapter;

import android.app.Activity;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class AbstractEntryStore {

    /**
     * getMap casts this to Map and removeForKey casts it to LinkedHashMap. The delegate
     * constructor creates a LinkedHashMap, so row positions follow insertion order.
     */
    public Object cache;
    public Object registry;
    /**
     * removeAll reads this as a List of String keys. Nothing in this class assigns it.
     */
    public Collection pendingKeys;

    public AbstractEntryStore(AdmobAdapter delegate) {

        cache = new LinkedHashMap();
        registry = delegate;
    }

    public static boolean setsEqual(Set set, Object object) {

        if (set == object) {
            return true;
        }

        if (object instanceof Set) {
            Set other = (Set) object;

            try {

                // A Set holds no duplicates, so equal sizes plus containsAll means both sets have
                // the same members. A null or incompatible element that containsAll rejects counts
                // as not equal.
                return (set.size() == other.size() && set.containsAll(other));
            } catch (NullPointerException | ClassCastException e) {

                return false;
            }
        }
        return false;
    }

    public void removeAll(Activity activity) {
        List keys = (List) pendingKeys;
        // A null or empty list does nothing.
        if (keys != null && keys.size() >= 1) {
            // The loop body is empty; the update clause sends each key to removeForKey in list
            // order.
            for (Iterator iterator = keys.iterator(); iterator.hasNext();
                    removeForKey(activity, (String) iterator.next())) {
            }
        }
    }

    public void removeForKey(Activity activity, String s)
    {

        LinkedHashMap templeHashMap = (LinkedHashMap) cache;
        if (templeHashMap.containsKey(s))
        {
            // The key stays in the map, so its position is unchanged and only its value becomes
            // null. A key that is not cached is not added, but scheduleRemoval still runs for it.
            templeHashMap.put(s, null);
        }
        scheduleRemoval(activity, s, new TaskContinuation(0, this, s));
    }

    // Fills the array with the values of column i, growing it if needed and null-terminating a longer one.
    public Object[] copyTo(int i, Object[] aobj)
    {
        int j = size();
        if (aobj.length < j)
        {
            aobj = (Object[])Array.newInstance(aobj.getClass().getComponentType(), j);
        }
        for (int i1 = 0; i1 < j; i1++)
        {
            aobj[i1] = getValue(i1, i);
        }

        if (aobj.length > j)
        {
            aobj[j] = null;
        }
        return aobj;
    }

    // The members below read the cache by position, in insertion order; column 0 is the key and
    // column 1 the value.
    public void clear() {
        getMap().clear();
    }

    public Object getValue(int i, int j) {
        // Every call copies the entry set into an array, so each lookup is linear in the size. For
        // example, with keys a, b, c inserted in that order, getValue(1, 0) returns b.
        Map.Entry entry = (Map.Entry) getMap().entrySet().toArray()[i];
        return j == 0 ? entry.getKey() : entry.getValue();
    }

    public Map getMap() {
        return (Map) cache;
    }

    public int size() {
        return getMap().size();
    }

    // The position of a key.
    public int indexOf(Object obj) {
        // Returns -1 when the key is absent.
        return new ArrayList(getMap().keySet()).indexOf(obj);
    }

    // The last position of a value.
    public int lastIndexOf(Object obj) {
        return new ArrayList(getMap().values()).lastIndexOf(obj);
    }

    public void put(Object obj, Object obj1) {
        getMap().put(obj, obj1);
    }

    public void removeAt(int i) {
        getMap().remove(getValue(i, 0));
    }

    public Object set(int i, Object obj) {
        // Putting to an existing key keeps its position in a LinkedHashMap, so this swaps the
        // value in place and returns the old one.
        return getMap().put(getValue(i, 0), obj);
    }
    public abstract void scheduleRemoval(Activity activity, String key, TaskContinuation callback);

    public AbstractEntryStore() {}
}
