/*
 * Reads XML response bodies behind the ResultReader interface. The public no-argument instance
 * serves only as a factory: child(xml) parses a body into a new reader. That reader's root is the
 * document's report element, else its root child, else the document element. Typed getters look a
 * key up among the root's direct children, then its attributes, then its own text. optChild and
 * parseList wrap child nodes in new readers, so extractors read nested records the same way, and
 * failures surface as ParseException carrying the key.
 */
package info.vagon.carriage.api;

import info.vagon.http.Extractor;
import info.vagon.http.ParseException;
import info.vagon.http.ResultReader;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public final class XmlResponse implements ResultReader {

    /**
     * The node every lookup starts from; only its direct children are searched.
     */
    private Node root;

    public XmlResponse() {

    }

    /**
     * Wraps an existing node; used for nested records and optional children.
     */
    private XmlResponse(Node root) {
        if (root == null) {
            throw new IllegalArgumentException("Node can not be null");
        }
        this.root = root;
    }

    /**
     * Parse failures of any kind, including malformed XML, are wrapped into ParseException with
     * the cause's text.
     */
    private XmlResponse(String xml) throws ParseException {
        try {
            DocumentBuilderFactory dFactory = DocumentBuilderFactory.newInstance();
            try {
                dFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                dFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException ignored) {
                // not every platform parser supports these features
            }
            // CDATA sections are read as plain text, joined with the text around them
            dFactory.setCoalescing(true);
            DocumentBuilder dBuilder = dFactory.newDocumentBuilder();

            InputSource inputSource = new InputSource(new StringReader(xml));

            Document doc = dBuilder.parse(inputSource);
            this.root = doc.getDocumentElement();
        } catch (Exception exc) {
            throw new ParseException(exc.toString());
        }
        // Moves the root down one level. Example: for a body shaped response > report, keys are
        // read from inside report; root is tried next, and otherwise the document element stays.
        Node root = findContainer("report");
        if (root == null) {
            root = findContainer("root");
        }
        if (root != null) {
            this.root = root;
        }
    }

    /**
     * Return the concatenation of all the character data immediately
     * under the NodeList.  If there are no such children, returns an
     * empty string.
     */
    private static String joinText(NodeList children) {
        int len = children.getLength();
        StringBuilder buf = new StringBuilder();
        for (int i = 0; i < len; i++) {
            Node child = children.item(i);
            String text = child.getNodeValue();
            if (text != null) {
                buf.append(text);
                continue;
            }
            // Entity reference nodes have a null value, so their name is read as a character
            // reference: hex after #x, decimal after #. Example: a node named #65 adds 'A'. Names
            // that don't parse are skipped.
            String name = child.getNodeName();
            String digits = null;
            int base = 0;
            if (name != null) {
                if (name.startsWith("#x")) {
                    digits = name.substring(2);
                    base = 16;
                } else if (name.startsWith("#")) {
                    digits = name.substring(1);
                    base = 10;
                }
            }
            if (digits != null) {
                try {
                    buf.append((char) Integer.parseInt(digits, base));
                } catch (Exception exc) {
                    /* ignore */
                }
            }
        }
        // Line endings are normalised, so \r\n and a lone \r both become \n.
        return buf.toString().replace("\r\n", "\n").replace("\r", "\n");
    }

    /**
     * Lookup order: the first child node named key gives its joined text; otherwise an attribute
     * of the root named key is used. Failing both, the root's first text child is used, but only
     * when key is null or equals the root's own name. Returns null when none match.
     */
    private String readValue(String key) {
        String value = null;
        Node selected = findChildNode(key);
        if (selected != null) {
            NodeList children = selected.getChildNodes();
            value = joinText(children);
        } else {
            Node node = root;
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Node attr = node.getAttributes().getNamedItem(key);
                if (attr != null) {
                    return attr.getNodeValue();
                }
            }
            Node child = node.getFirstChild();
            // Only a null key or the element's own name reads the element's text.
            if (child != null && (key == null || key.equals(node.getNodeName()))
                    && child.getNodeType() == Node.TEXT_NODE) {
                value = child.getNodeValue();
            }
        }
        return value;
    }

    @Override
    public final ResultReader child(String xml) throws ParseException {
        return new XmlResponse(xml);
    }

    @Override
    public final int getInt(String key) throws ParseException {
        try {
            // A missing key yields null, which the parse rejects, so absent and malformed values
            // both end as ParseException; the other numeric getters work the same way.
            final String value = readValue(key);
            return Integer.parseInt(value);
        } catch (Exception e) {
            throw new ParseException("parsing error", key);
        }
    }

    @Override
    public final Boolean getBoolean(String key) throws ParseException {
        try {
            final String value = readValue(key);
            // True for "true" in any case or for "1". A missing value makes equals throw, which
            // becomes a ParseException.
            return Boolean.parseBoolean(value) | value.equals("1");
        } catch (Exception e) {
            throw new ParseException("parsing error", key);
        }
    }

    @Override
    public final long getLong(String key) throws ParseException {
        try {
            final String value = readValue(key);
            return Long.parseLong(value);
        } catch (Exception e) {
            throw new ParseException("parsing error", key);
        }
    }

    @Override
    public final double getDouble(String key) throws ParseException {
        try {
            final String value = readValue(key);
            return Double.parseDouble(value);
        } catch (Exception e) {
            throw new ParseException("parsing error", key);
        }
    }

    @Override
    public final float getFloat(String key) throws ParseException {
        try {
            final String value = readValue(key);
            return Float.parseFloat(value);
        } catch (Exception e) {
            throw new ParseException("parsing error", key);
        }
    }

    @Override
    public final String getString(String key) throws ParseException {
        // Unlike the numeric getters, an empty element yields an empty string rather than an
        // error; only a missing key throws.
        final String value = readValue(key);
        if (value == null) {
            throw new ParseException("parsing error", key);
        }
        return value;
    }

    @Override
    public final ResultReader optChild(String key) {
        // Falls back to this reader when the child is missing, so later reads look in the current
        // node instead.
        final Node child = findChildNode(key);
        return child != null ? new XmlResponse(child) : this;
    }

    @Override
    public final List parseList(Extractor extractor, String rootTag, String entryName) throws ParseException {
        List result = null;
        NodeList children;
        // The entries' parent is the rootTag child of the root when present, otherwise the root
        // itself. Only element nodes are kept, filtered by name when entryName is non-null. Each
        // is wrapped in its own reader and passed to the extractor with EMPTY_VALUE.
        Node container = (rootTag != null) ? findContainer(rootTag) : null;
        if (container == null) {
            container = root;
        }
        if (container != null) {
            children = container.getChildNodes();
            int len = children.getLength();
            result = new ArrayList();
            for (int i = 0; i < len; i++) {
                Node child = children.item(i);
                if (entryName != null && !entryName.equals(child.getNodeName())) {
                    continue;
                }
                if (child.getNodeType() != Node.ELEMENT_NODE) {
                    continue;
                }
                result.add(extractor.extract(new XmlResponse(child), EMPTY_VALUE));
            }
        }

        // An empty list when no entry matches.
        return result;
    }

    private Node findContainer(String tag) {
        return findChildNode(tag);
    }

    /**
     * Returns the first direct child with exactly that name; deeper descendants are not searched.
     */
    private Node findChildNode(String nodeName) {
        final NodeList children = root.getChildNodes();
        int len = children.getLength();
        for (int i = 0; i < len; i++) {
            final Node child = children.item(i);
            if (child.getNodeName().equals(nodeName)) {
                return child;
            }
        }
        return null;
    }
}
