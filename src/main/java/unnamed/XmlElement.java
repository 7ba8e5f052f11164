/*
 * In-memory XML element holding its namespace, name, text, declared namespaces, attributes and
 * child elements, with lookups by name and namespace prefix. Each lookup treats a null namespace
 * and a namespace with a null prefix alike as unprefixed. setAttribute updates an unprefixed
 * attribute of that name or appends a new one. equals, hashCode and toString cover the six content
 * fields and reach into children through list comparison; document is left out.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public final class XmlElement implements Serializable {

  /**
   * Owning document; it takes no part in equals, hashCode or toString.
   */
  public final XmlDocument document;
  public XmlNamespace namespace;
  public String elementName;
  public String text;
  public final ArrayList defineNamespaces;
  public final ArrayList attributes;
  /**
   * Unlike the other two lists, children is not final and can be replaced.
   */
  public ArrayList children;

  public XmlElement(XmlDocument document) {
    this.document = document;
    this.namespace = null;
    this.elementName = null;
    this.text = null;
    this.defineNamespaces = new ArrayList();
    this.attributes = new ArrayList();
    this.children = new ArrayList();
  }

  public final void addAttribute(XmlAttribute attribute) {
    this.attributes.add(attribute);
  }

  /**
   * Returns every direct child with the given name and no prefix, in child order; prefixed
   * children of the same name are skipped, and no match gives an empty list. Each child's
   * elementName must be non-null, because equals is called on it.
   */
  public final ArrayList findChildren(String elementName) {
    ArrayList list = new ArrayList();
    ArrayList localArrayList = this.children;
    Iterator localIterator = localArrayList.iterator();
    while (localIterator.hasNext()) {
      Object object = localIterator.next();
      XmlElement localElement = (XmlElement)object;
      if (localElement.elementName.equals(elementName)) {
        Object object1 = localElement.namespace;
        XmlNamespace localXmlNamespace = (XmlNamespace)object1;
        if (localXmlNamespace == null || localXmlNamespace.prefix == null) {
          list.add(localElement);
        }
      }
    }

    return list;
  }

  /**
   * A null prefix argument matches only unprefixed attributes, and a non-null one matches only
   * that exact prefix. The loop does not stop at a match, so the last matching attribute wins; no
   * match returns null.
   */
  public final String getAttributeText(String NamespacePrefix, String attributeName) {
    String text = null;
    ArrayList list = this.attributes;
    Iterator localIteratorAttr = list.iterator();
    while (localIteratorAttr.hasNext()) {
      Object attr = localIteratorAttr.next();
      XmlAttribute localAttribute = (XmlAttribute)attr;
      if (localAttribute.name.equals(attributeName)) {
        Object namespaceObj = localAttribute.namespace;
        XmlNamespace namespace = (XmlNamespace)namespaceObj;
        if (NamespacePrefix == null) {
          if (namespace == null || namespace.prefix == null) {
            text = localAttribute.value;
          }
        } else if (namespace != null) {
          String prefix = namespace.prefix;
          if (prefix != null && prefix.equals(NamespacePrefix)) {
            text = localAttribute.value;
          }
        }
      }
    }

    return text;
  }

  /**
   * Uses the same prefix matching as getAttributeText but returns the first matching child, or
   * null when none matches.
   */
  public final XmlElement findChild(String namespacePrefix, String elementName) {
    ArrayList list = this.children;
    Iterator localIterator = list.iterator();
    while (localIterator.hasNext()) {
      Object object = localIterator.next();
      XmlElement localElement = (XmlElement)object;
      if (localElement.elementName.equals(elementName)) {
        Object namespaceObj = localElement.namespace;
        XmlNamespace namespace = (XmlNamespace)namespaceObj;
        if (namespacePrefix == null) {
          if (namespace != null) {
            String prefix = namespace.prefix;
            if (prefix != null){
              continue;
            }
          }
        } else if (namespace == null){
          continue;
        }else {
          String prefix = namespace.prefix;
          if (prefix == null || !prefix.equals(namespacePrefix)){
            continue;
          }
        }

        return localElement;
      }
    }

    return null;
  }

  /**
   * Every unprefixed attribute with that name gets the value run through unescapeXml with its
   * owner's document. When none exists, a new unprefixed XmlAttribute owned by this element is
   * appended with the value as given.
   */
  public final void setAttribute(String attributeName, String attributeValue) {
    ArrayList list = this.attributes;
    // Used as a 0/1 flag; because the loop continues after a match, duplicates are all updated.
    int isKeyExists = 0;
    Iterator localIterator = list.iterator();
    while (localIterator.hasNext()) {
      Object object = localIterator.next();
      XmlAttribute localAttribute = (XmlAttribute)object;
      if (localAttribute.name.equals(attributeName)) {
        Object namespaceObj = localAttribute.namespace;
        XmlNamespace localXmlNamespace = (XmlNamespace)namespaceObj;
        if (localXmlNamespace == null || localXmlNamespace.prefix == null) {
          XmlDocument document = localAttribute.owner.document;
          localAttribute.value = XmlDocument.unescapeXml(document, attributeValue);
          isKeyExists = 1;
        }
      }
    }

    if (isKeyExists == 0)
      this.attributes.add(new XmlAttribute(this, null, attributeName, attributeValue));
  }



  @Override
  public final boolean equals(Object paramObject) {
    if (paramObject != this) {
      if (paramObject instanceof XmlElement) {
        XmlElement localElement = (XmlElement)paramObject;
        XmlNamespace namespace = this.namespace;
        XmlNamespace localNamespace = localElement.namespace;
        // Each field is compared null-safely. The lists use ArrayList.equals, which compares
        // elements in order, so comparing children recurses into every descendant.
        if (namespace == null?localNamespace == null:namespace.equals(localNamespace)) {
          String name = this.elementName;
          String localElementName = localElement.elementName;
          if (name == null?localElementName == null:name.equals(localElementName)) {
            name = this.text;
            localElementName = localElement.text;
            if (name == null?localElementName == null:name.equals(localElementName)) {
              ArrayList list = localElement.defineNamespaces;
              ArrayList localList = this.defineNamespaces;
              if (localList == null?list == null:localList.equals(list)) {
                list = localElement.attributes;
                localList = this.attributes;
                if (localList == null?list == null:localList.equals(list)) {
                  list = localElement.children;
                  localList = this.children;
                  if (localList == null?list == null:localList.equals(list)) {
                    return true;
                  }
                }
              }
            }
          }
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Starts at 1; each field multiplies the total by 59 and adds its hash, with 43 for null. For
    // example, a null namespace gives 1*59+43 = 102, and a null name after it gives 102*59+43 =
    // 6061.
    int result = 1;
    int i;

    XmlNamespace namespace = this.namespace;
    i = namespace == null?43:namespace.hashCode();

    result = result * 59 + i;
    String name = this.elementName;
    i = name == null?43:name.hashCode();

    result = result * 59 + i;
    name = this.text;
    i = name == null?43:name.hashCode();

    result = result * 59 + i;
    ArrayList localArrayList = this.defineNamespaces;
    i = localArrayList == null?43:localArrayList.hashCode();

    result = result * 59 + i;
    localArrayList = this.attributes;
    i = localArrayList == null?43:localArrayList.hashCode();

    result = result * 59 + i;
    localArrayList = this.children;
    i = localArrayList == null?43:localArrayList.hashCode();

    return result * 59 + i;
  }

  @Override
  public final String toString() {
    // The lists print through their own toString, so children appear recursively inside the
    // output.
    StringBuilder builder = new StringBuilder().append("XmlData.Element(mElementNamespace=");
    XmlNamespace namespace = this.namespace;
    builder = builder.append(namespace).append(", mElementName=");
    String elementName = this.elementName;
    builder = builder.append(elementName).append(", mText=");
    String text = this.text;
    builder =builder.append(text).append(", mDefineNamespaceList=");
    ArrayList defineNamespaces = this.defineNamespaces;
    builder = builder.append(defineNamespaces).append(", mAttributeList=");
    ArrayList attributes = this.attributes;
    builder = builder.append(attributes).append(", mChildElementList=");
    ArrayList children = this.children;
    builder = builder.append(children).append(')');
    String result = builder.toString();
    return result;
  }
}
