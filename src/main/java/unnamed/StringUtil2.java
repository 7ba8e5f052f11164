package unnamed;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

/**
 * One element of a parsed device description: its local name, its text and its child elements.
 * A lookup that finds nothing gives EMPTY, which callers test by identity, so a chain of child
 * calls never meets null.
 */
public final class StringUtil2 {
    /** The element that is not there: no name, no text, no children; its child is itself. */
    public static final StringUtil2 EMPTY = new StringUtil2(null);

    public final String name;
    public String text;
    public final ArrayList<StringUtil2> childNodes = new ArrayList<>();

    private StringUtil2(String name) {
        this.name = name;
    }

    /**
     * Parses an XML document into its root element. Text is the element's own character data,
     * trimmed; elements are named without their namespace prefix. Malformed XML throws
     * IOException.
     */
    public static StringUtil2 parse(String xml) throws IOException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            parser.setInput(new StringReader(xml));
            ArrayList<StringUtil2> open = new ArrayList<>();
            ArrayList<StringBuilder> texts = new ArrayList<>();
            StringUtil2 root = null;
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    StringUtil2 node = new StringUtil2(parser.getName());
                    if (open.isEmpty()) {
                        root = node;
                    } else {
                        open.get(open.size() - 1).childNodes.add(node);
                    }
                    open.add(node);
                    texts.add(new StringBuilder());
                } else if (event == XmlPullParser.TEXT && !open.isEmpty()) {
                    texts.get(texts.size() - 1).append(parser.getText());
                } else if (event == XmlPullParser.END_TAG) {
                    StringUtil2 node = open.remove(open.size() - 1);
                    node.text = texts.remove(texts.size() - 1).toString().trim();
                }
            }
            if (root == null) {
                throw new IOException("no root element");
            }
            return root;
        } catch (XmlPullParserException e) {
            throw new IOException(e);
        }
    }

    /**
     * Like parse, for callers that take a failed parse as an absent document: gives EMPTY then.
     */
    public static StringUtil2 convert(String xml) {
        try {
            return parse(xml);
        } catch (IOException e) {
            return EMPTY;
        }
    }

    /** The first child element of that name, or EMPTY. */
    public StringUtil2 child(String childName) {
        for (StringUtil2 node : childNodes) {
            if (node.name.equals(childName)) {
                return node;
            }
        }
        return EMPTY;
    }

    /** Every child element of that name, in document order. */
    public ArrayList<StringUtil2> children(String childName) {
        ArrayList<StringUtil2> list = new ArrayList<>();
        for (StringUtil2 node : childNodes) {
            if (node.name.equals(childName)) {
                list.add(node);
            }
        }
        return list;
    }
}
