// Stand-in for the AndroidX Preference library's PreferenceInflater: builds the
// preference tree from a preference XML, creating each tag's class (a full class name, or a short
// name in androidx.preference) through its (Context, AttributeSet) constructor.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.InflateException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public class PreferenceInflater {
    private final Context context;

    /** The manager is attached later by the caller (PreferenceScreen.onAttachedToHierarchy). */
    public PreferenceInflater(Context context, PreferenceManager preferenceManager) {
        this.context = context;
    }

    /**
     * Inflates the XML. With a given root the XML's children are added to it and it is returned;
     * otherwise the XML's root element is created and returned.
     */
    public Preference inflate(XmlPullParser parser, PreferenceGroup root) {
        try {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            int type;
            do {
                type = parser.next();
            } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);
            if (type != XmlPullParser.START_TAG) {
                throw new InflateException(parser.getPositionDescription() + ": No start tag found!");
            }
            Preference result = root != null ? root : create(parser.getName(), attrs);
            inflateChildren(parser, result, attrs);
            return result;
        } catch (XmlPullParserException | IOException e) {
            throw new InflateException(e.getMessage(), e);
        }
    }

    private void inflateChildren(XmlPullParser parser, Preference parent, AttributeSet attrs)
            throws XmlPullParserException, IOException {
        int depth = parser.getDepth();
        int type;
        while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth)
                && type != XmlPullParser.END_DOCUMENT) {
            if (type != XmlPullParser.START_TAG) {
                continue;
            }
            Preference child = create(parser.getName(), attrs);
            if (!(parent instanceof PreferenceGroup)) {
                throw new InflateException(parser.getPositionDescription() + ": " + parser.getName() + " has a parent that is not a group");
            }
            ((PreferenceGroup) parent).addPreference(child);
            inflateChildren(parser, child, attrs);
        }
    }

    private Preference create(String name, AttributeSet attrs) {
        String className = name.indexOf('.') >= 0 ? name : "androidx.preference." + name;
        try {
            Class<?> type = Class.forName(className, true, context.getClassLoader());
            return (Preference) type.getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new InflateException("Cannot create preference " + name, e);
        }
    }
}
