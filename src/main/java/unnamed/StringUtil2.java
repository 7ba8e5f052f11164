package unnamed;

import java.io.IOException;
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
     * trimmed (null when there is none); elements are named without their namespace prefix. Malformed XML throws
     * IOException.
     */
    public static StringUtil2 parse(String xml) throws IOException {
        XmlDocument document = XmlDocument.parse(xml);
        if (document == null) {
            throw new IOException("malformed device description");
        }
        return of(document.root);
    }

    private static StringUtil2 of(XmlElement element) {
        StringUtil2 node = new StringUtil2(element.elementName);
        node.text = element.text;
        for (Object child : element.children) {
            node.childNodes.add(of((XmlElement) child));
        }
        return node;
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
