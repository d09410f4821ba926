/*
 * Represents one XML element: a name, a namespace, parallel attribute-name and attribute-value
 * arrays, text and child elements. toXml renders it recursively. toBundle and fromBundle convert
 * it to and from a nested Android Bundle under fixed keys, with children stored as a Parcelable
 * array of child Bundles. Text set through setText is stored escaped and read back unescaped
 * through getUnescapedText.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** XML 实体元素。*/
public class XmlElement implements XmlNode {
    /** 元素名称。*/
    private String name;

    /** 元素属性名称列表。*/
    private String[] attributeNames = null;

    /** 元素属性值列表。与 [attributeNames] 属性一一对应。*/
    private String[] attributeValues = null;

    /** 名称空间。*/
    private String namespace;

    /** 节点文本。*/
    private String text;

    /** 子节点列表。*/
    private List<XmlElement> children = null;

    /**
     * 构造函数。
     *
     * @param name 元素名称。
     * @param namespace 名称空间。
     * @param attributeNames 元素属性名称列表。
     * @param attributeValues 元素属性值列表。与 [attributeNames] 属性一一对应。
     */
    public XmlElement(String name, String namespace, String[] attributeNames, String[] attributeValues) {
        // The arrays are stored as given, not copied. Both must be the same length, because toXml,
        // toBundle and getAttribute index attributeValues by attributeNames' positions.
        this.name = name;
        this.namespace = namespace;
        this.attributeNames = attributeNames;
        this.attributeValues = attributeValues;
    }

    /**
     * 构造函数。
     *
     * @param name 元素名称。
     * @param namespace 名称空间。
     * @param attributeNames 元素属性名称列表。
     * @param attributeValues 元素属性值列表。与 [attributeNames] 属性一一对应。
     * @param text 节点文本。
     * @param children 子节点列表。
     */
    public XmlElement(String name, String namespace, String[] attributeNames, String[] attributeValues,
        String text, List<XmlElement> children) {
        this.name = name;
        this.namespace = namespace;
        this.attributeNames = attributeNames;
        this.attributeValues = attributeValues;
        // Text is stored as given, unlike setText, which escapes it; fromBundle passes the already
        // stored form back in here.
        this.text = text;
        this.children = children;
    }

    /**
     * 转换列表为 [Parcelable[]]。
     *
     * @param list 列表。
     * @return [Parcelable[]] 对象。
     */
    public static Parcelable[] toParcelableArray(List<XmlElement> list) {
        // A null list throws NullPointerException here, whereas the array overload returns null.
        return toParcelableArray(list.toArray(new XmlElement[list.size()]));
    }

    /**
     * 转换为数组 [Parcelable[]]。
     *
     * @param elements 数组。
     * @return [Parcelable[]] 数组，[elements] 为 [null] 时返回 [null]。
     */
    public static Parcelable[] toParcelableArray(XmlElement[] elements) {
        if (elements == null) {
            return null;
        }

        Parcelable[] result = new Parcelable[elements.length];
        for (int i = 0; i < elements.length; i++) {
            // A null entry in the array throws NullPointerException.
            result[i] = elements[i].toParcelable();
        }
        return result;
    }

    /**
     * 从 [Bundle] 还原 XML 元素实体。
     *
     * @param bundle 要进行还原的 [bundle] 对象。
     * @return [XmlElement] 对象。
     */
    public static XmlElement fromBundle(Bundle bundle) {
        String name = bundle.getString("ext_ele_name");
        String namespace = bundle.getString("ext_ns");
        String text = bundle.getString("ext_text");

        Bundle attributes = bundle.getBundle("attributes");
        // An attributes bundle is required here, and toBundle always writes one even when it is
        // empty. Attribute order follows the Bundle's key set, so it need not match the original
        // array order.
        Set<String> keys = attributes.keySet();
        String[] attributeNames = new String[keys.size()];
        String[] attributeValues = new String[keys.size()];
        int idx = 0;
        for (String key : keys) {
            attributeNames[idx] = key;
            attributeValues[idx] = attributes.getString(key);
            idx++;
        }
        List<XmlElement> children = null;
        // A missing children key leaves the list null. toBundle omits the key for an empty list,
        // so an empty list comes back as null.
        if (bundle.containsKey("children")) {
            Parcelable[] childrenParcel = bundle.getParcelableArray("children");
            children = new ArrayList<>(childrenParcel.length);
            for (Parcelable parcel : childrenParcel) {
                // Each entry must be a Bundle, as toParcelable produces; the recursion rebuilds
                // the whole subtree.
                children.add(XmlElement.fromBundle(((Bundle)parcel)));
            }
        }

        return new XmlElement(name, namespace, attributeNames, attributeValues, text, children);
    }

    /**
     * 将 [XmlElement] 转换成 XML 形式。
     *
     * @return XML 形式。
     */
    @Override
    public String toXml() {
        StringBuilder builder = new StringBuilder();
        builder.append("<").append(this.name);

        // The namespace is written as the default xmlns attribute.
        if (!TextUtils.isEmpty(this.namespace)) {
            // 存在名称空间，则添加
            builder.append(" ").append("xmlns=").append("\"").append(this.namespace).append("\"");
        }

        if (this.attributeNames != null && this.attributeNames.length > 0) {
            for (int i = 0; i < this.attributeNames.length; i++) {
                // Attributes with a null or empty value are dropped. For example, names {a, b}
                // with values {"1", null} render only a="1".
                if (TextUtils.isEmpty(attributeValues[i])) {
                    continue;
                }

                // Values are escaped here, but names are written as stored.
                builder.append(" ").append(this.attributeNames[i]).append("=\"").append(StringUtils.escapeXml(attributeValues[i]))
                    .append("\"");
            }
        }

        // Text wins over children, so an element with both renders only its text. The text is
        // appended without escaping because setText already escaped it; constructor-supplied text
        // is written as is.
        if (!TextUtils.isEmpty(this.text)) {
            // 如果节点包含文本，则直接写入文本即可
            builder.append(">").append(this.text).append("</").append(this.name).append(">");
        } else if (this.children != null && this.children.size() > 0) {
            // 包含子节点，则写入子节点
            builder.append(">");
            for (XmlElement child : this.children) {
                builder.append(child.toXml());
            }
            builder.append("</").append(this.name).append(">");
        } else {
            // 没有文本、子节点，则为空节点
            builder.append("/>");
        }

        return builder.toString();
    }

    /**
     * 转换为 [Parcelable] 接口对象。
     *
     * @return [Parcelable] 对象。
     */
    public Parcelable toParcelable() {
        // A Bundle is itself Parcelable, so this returns toBundle's result directly.
        return toBundle();
    }

    /**
     * 转换成 [Bundle] 对象。
     *
     * @return [Bundle] 对象。
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();

        bundle.putString("ext_ele_name", this.name);
        bundle.putString("ext_ns", this.namespace);
        bundle.putString("ext_text", this.text);

        Bundle attributes = new Bundle();
        if (this.attributeNames != null && this.attributeNames.length > 0) {
            for (int i = 0; i < this.attributeNames.length; i++) {
                // Every name is written, including those with null values, unlike toXml, which
                // skips empty values. A repeated name keeps only its last value.
                attributes.putString(this.attributeNames[i], this.attributeValues[i]);
            }
        }
        bundle.putBundle("attributes", attributes);

        if (this.children != null && this.children.size() > 0) {
            bundle.putParcelableArray("children", XmlElement.toParcelableArray(this.children));
        }

        return bundle;
    }

    /**
     * 设置节点文本。
     *
     * @param text 节点文本。
     */
    public void setText(String text) {
        // 进行转义，以便能够作为节点文本
        if (!TextUtils.isEmpty(text)) {
            // Stored escaped so that toXml can write it directly; getUnescapedText reverses the
            // escaping.
            this.text = StringUtils.escapeXml(text);
        } else {
            this.text = text;
        }
    }

    /** 返回元素的名称空间。*/
    public String getNamespace() {
        return this.namespace;
    }

    /** 返回未转义的元素文本。*/
    public String getUnescapedText() {
        if (!TextUtils.isEmpty(this.text)) {
            return StringUtils.unescapeXml(this.text);
        }
        return this.text;
    }

    /** 返回元素的名称。*/
    public String getName() {
        return this.name;
    }

    /**
     * 获取属性名为 [attrName] 的值，如果没有则返回 [null]。
     *
     * @param attrName 属性名。
     * @return 属性值。
     */
    public String getAttribute(String attrName) {
        if (attrName == null) {
            // A null name is rejected with an exception rather than returning null.
            throw new IllegalArgumentException();
        }

        if (this.attributeNames != null) {
            for (int i = 0; i < this.attributeNames.length; i++) {
                // If a name repeats, the first match wins.
                if (attrName.equals(this.attributeNames[i])) {
                    return this.attributeValues[i];
                }
            }
        }

        return null;
    }

    /**
     * 返回 XML 形式。
     *
     * @return 字符串形式。
     */
    @Override
    public String toString() {
        // Gives the same markup as toXml, so logging an element shows its XML.
        return this.toXml();
    }
}
