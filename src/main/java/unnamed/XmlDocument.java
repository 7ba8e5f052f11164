/*
 * Reads XML text into a tree of XmlElement objects and writes such a tree back as tab-indented
 * text. parse feeds pull-parser events through a stack of open elements and a matching stack of
 * text buffers. Each element thus gets its children in order and its own trimmed text, and each
 * declared namespace is gathered in namespaces. toXmlString serializes root through writeElement,
 * which recurses into children, and then rewrites the XML declaration. findNamespace searches
 * namespaces, then parentNamespaces.
 */
package unnamed;

import android.util.Xml;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

import java.io.StringReader;

public final class XmlDocument implements Serializable {
    public static final Logger2 log = LoggerFactory.getLogger(XmlDocument.class.getName());
    /**
     * Returns "" for null. "&amp;" is replaced last, so "&amp;lt;" becomes the literal "&lt;" and
     * is not unescaped a second time into "<".
     */
    public static String unescapeXml(XmlDocument document, String text) {
        return text == null ? "" : text.replace("&apos;", "'").replace("&quot;", "\"").replace("&gt;", ">").replace("&lt;", "<").replace("&amp;", "&");
    }

    /**
     * Writes a newline and one tab per current serializer depth before the start tag, so the root
     * gets no tabs and its children get one.
     */
    public static void writeElement(XmlSerializer xmlSerializer, XmlElement xmlElement) throws IOException {
        String tagName;
        xmlSerializer.text("\n");
        for (int i = 0; i < xmlSerializer.getDepth(); i++) {
            xmlSerializer.text("\t");
        }
        try {
            // A missing namespace throws on the prefix read, and the catch falls back to the plain
            // name.
            XmlNamespace xmlNamespace = xmlElement.namespace;
            String prefix = xmlNamespace.prefix;
            if (prefix == null || prefix.length() < 1) {
                tagName = xmlElement.elementName;
            } else {
                tagName = xmlNamespace.prefix + ":" + xmlElement.elementName;
            }
        } catch (Exception unused) {
            tagName = xmlElement.elementName;
        }
        // The prefix is part of the tag name and the namespace argument is null, so the serializer
        // does not track prefixes. Declarations are written as xmlns attributes below.
        xmlSerializer.startTag(null, tagName);
        Iterator it = xmlElement.defineNamespaces.iterator();
        while (it.hasNext()) {
            XmlNamespace xmlNamespace2 = (XmlNamespace) it.next();
            // A null prefix declares the default namespace as "xmlns"; any other prefix gives
            // "xmlns:prefix".
            xmlSerializer.attribute(null, xmlNamespace2.prefix == null ? "xmlns" : "xmlns:" + xmlNamespace2.prefix, xmlNamespace2.uri);
        }
        Iterator it2 = xmlElement.attributes.iterator();
        while (it2.hasNext()) {
            XmlAttribute xmlAttribute = (XmlAttribute) it2.next();
            String attributeName = xmlAttribute.name;
            try {
                String prefix = xmlAttribute.namespace.prefix;
                // A null or empty prefix keeps the attribute's plain name.
                if (prefix != null && prefix.length() >= 1) {
                    attributeName = xmlAttribute.namespace.prefix + ":" + xmlAttribute.name;
                }
            } catch (Exception unused2) {
                // attribute without namespace keeps its plain name
            }
            xmlSerializer.attribute(null, attributeName, xmlAttribute.value);
        }
        boolean hasChildren = false;
        Iterator it3 = xmlElement.children.iterator();
        while (it3.hasNext()) {
            hasChildren = true;
            writeElement(xmlSerializer, (XmlElement) it3.next());
        }
        // After children, the closing tag is indented with one tab fewer than the depth inside the
        // element, so it lines up with its start tag. Example: inside the root the depth is 1,
        // giving no tabs.
        if (hasChildren) {
            xmlSerializer.text("\n");
            for (int i = 0; i < xmlSerializer.getDepth() - 1; i++) {
                xmlSerializer.text("\t");
            }
        }
        String text = xmlElement.text;
        if (text != null) {
            // Text goes after any children, just before the end tag; the serializer's text call
            // escapes markup characters.
            xmlSerializer.text(text);
        }
        xmlSerializer.endTag(null, tagName);
    }

    /**
     * Searches this document's namespaces first, then the parents'. The first URI match wins, and
     * null is returned when neither list matches. uri is dereferenced for every candidate, so a
     * null URI throws as soon as any namespace exists.
     */
    public final XmlNamespace findNamespace(String uri) {
        Iterator<XmlNamespace> it = this.namespaces.iterator();
        XmlNamespace namespace = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            XmlNamespace next = it.next();
            if (uri.equals(next.uri)) {
                namespace = next;
                break;
            }
        }
        if (namespace != null) {
            return namespace;
        }
        Iterator<XmlNamespace> it2 = this.parentNamespaces.iterator();
        while (true) {
            if (it2.hasNext()) {
                XmlNamespace next2 = it2.next();
                if (uri.equals(next2.uri)) {
                    return next2;
                }
            } else {
                return namespace;
            }
        }
    }
    /**
     * Reads an XML text into a document: each element with its namespace, the namespaces it
     * declares, its attributes, its children and its own text (trimmed; null when only
     * whitespace). Every declared namespace is also listed in namespaces. Malformed text gives
     * null.
     */
    public static XmlDocument parse(String xml) {
        try {
            XmlPullParser parser = Xml.newPullParser();
            // Namespace processing makes getName return the local name and exposes prefixes, URIs
            // and per-depth namespace counts.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            parser.setInput(new StringReader(xml));
            XmlDocument document = new XmlDocument();
            document.namespaces = new ArrayList();
            document.parentNamespaces = new ArrayList();
            ArrayList<XmlElement> open = new ArrayList<>();
            ArrayList<StringBuilder> texts = new ArrayList<>();
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    XmlElement element = new XmlElement(document);
                    int depth = parser.getDepth();
                    // Counts at this depth and the one above bound the namespaces declared on this
                    // tag. Example: a root declaring two has counts 0 and 2, so indices 0 and 1
                    // are read.
                    for (int i = parser.getNamespaceCount(depth - 1); i < parser.getNamespaceCount(depth); i++) {
                        XmlNamespace declared = new XmlNamespace(parser.getNamespacePrefix(i), parser.getNamespaceUri(i));
                        element.defineNamespaces.add(declared);
                        document.namespaces.add(declared);
                    }
                    element.elementName = parser.getName();
                    // An element without a namespace URI gets a null namespace, which writeElement
                    // turns into an unprefixed name.
                    element.namespace = namespaceOf(parser.getPrefix(), parser.getNamespace());
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        // An unprefixed attribute gets no namespace at all.
                        XmlNamespace attributeNamespace = parser.getAttributePrefix(i) == null ? null
                                : namespaceOf(parser.getAttributePrefix(i), parser.getAttributeNamespace(i));
                        element.addAttribute(new XmlAttribute(element, attributeNamespace, parser.getAttributeName(i), parser.getAttributeValue(i)));
                    }
                    // The first start tag becomes root, and each later one attaches to the element
                    // on top of the stack.
                    if (open.isEmpty()) {
                        document.root = element;
                    } else {
                        open.get(open.size() - 1).children.add(element);
                    }
                    open.add(element);
                    // A buffer is pushed with each element, so both stacks always have the same
                    // height.
                    texts.add(new StringBuilder());
                } else if (event == XmlPullParser.TEXT && !open.isEmpty()) {
                    // Text outside the root is dropped. An element's buffer gathers every text
                    // piece directly inside it, including pieces between its children.
                    texts.get(texts.size() - 1).append(parser.getText());
                } else if (event == XmlPullParser.END_TAG) {
                    XmlElement element = open.remove(open.size() - 1);
                    // Only the ends are trimmed. Example: "<a> hi <b/> there </a>" gives a the
                    // text "hi  there", with two inner spaces.
                    String text = texts.remove(texts.size() - 1).toString().trim();
                    element.text = text.isEmpty() ? null : text;
                }
            }
            // Input with no element gives null, as does any parse failure below.
            return document.root == null ? null : document;
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return null;
        }
    }

    private static XmlNamespace namespaceOf(String prefix, String uri) {
        // A null or empty URI yields no namespace object.
        return uri == null || uri.isEmpty() ? null : new XmlNamespace(prefix, uri);
    }

    public XmlElement root;
    public ArrayList namespaces;
    public ArrayList parentNamespaces;
    public final String toXmlString() {
        try {
            XmlSerializer newSerializer = Xml.newSerializer();
            StringWriter stringWriter = new StringWriter();
            newSerializer.setOutput(stringWriter);
            newSerializer.startDocument("UTF-8", null);
            // root must be set; a null root throws inside writeElement and the catch returns null.
            writeElement(newSerializer, this.root);
            newSerializer.endDocument();
            // Replaces the serializer's first XML declaration with a fixed UTF-8 one that has a
            // space before "?>".
            String replaceFirst = stringWriter.toString().replaceFirst("^<\\?xml[^\\?]*\\?>", "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>");
            log.debug("XmlData:\n" + replaceFirst);
            return replaceFirst;
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return null;
        }
    }
}
