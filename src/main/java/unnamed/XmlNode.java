package unnamed;

import java.io.IOException;
import java.util.ArrayList;

/**
 * One element of a parsed device description: its local name, its text and its child elements.
 * A lookup that finds nothing gives EMPTY, which callers test by identity, so a chain of child
 * calls never meets null.
 */
public final class XmlNode {
    /** The element that is not there: no name, no text, no children; its child is itself. */
    public static final XmlNode EMPTY = new XmlNode(null);

    public final String name;
    public String text;
    public final ArrayList<XmlNode> childNodes = new ArrayList<>();

    private XmlNode(String name) {
        this.name = name;
    }

    /**
     * Parses an XML document into its root element. Text is the element's own character data,
     * trimmed (null when there is none); elements are named without their namespace prefix. Malformed XML throws
     * IOException.
     */
    public static XmlNode parse(String xml) throws IOException {
        XmlDocument document = XmlDocument.parse(xml);
        if (document == null) {
            throw new IOException("malformed device description");
        }
        return of(document.root);
    }

    private static XmlNode of(XmlElement element) {
        XmlNode node = new XmlNode(element.elementName);
        node.text = element.text;
        for (Object child : element.children) {
            node.childNodes.add(of((XmlElement) child));
        }
        return node;
    }

    /**
     * Like parse, for callers that take a failed parse as an absent document: gives EMPTY then.
     */
    public static XmlNode convert(String xml) {
        try {
            return parse(xml);
        } catch (IOException e) {
            return EMPTY;
        }
    }

    /** The first child element of that name, or EMPTY. */
    public XmlNode child(String childName) {
        for (XmlNode node : childNodes) {
            if (node.name.equals(childName)) {
                return node;
            }
        }
        return EMPTY;
    }

    /** Every child element of that name, in document order. */
    public ArrayList<XmlNode> children(String childName) {
        ArrayList<XmlNode> list = new ArrayList<>();
        for (XmlNode node : childNodes) {
            if (node.name.equals(childName)) {
                list.add(node);
            }
        }
        return list;
    }
}
