/*
 * Maps a property element's two unqualified attributes, "value" and "name", onto typed accessors
 * backed by the XMLBeans store. Each accessor locks the store's monitor, checks that the object is
 * still attached, then looks the attribute up by its QName. Reads return null or false when the
 * attribute is absent, setters create it on first use and overwrite it afterwards, and unset
 * removes it. The plain String and XmlString variants work on the same attribute node, so a value
 * set through one is read back through the other.
 */
package com.melvivel.d2d.scr.impl;

import com.melvivel.d2d.scr.Property;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class PropertyImpl extends XmlComplexContentImpl implements Property {
    /**
     * An empty namespace URI means the attribute is matched unqualified, written as value="..."
     * with no prefix.
     */
    private static final QName VALUE$0 = new QName("", "value");
    private static final QName NAME$2 = new QName("", "name");

    public PropertyImpl(SchemaType sType) {
        super(sType);
    }

    public String getValue() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            // The lookup yields null when the attribute is missing, so an absent attribute gives
            // null while a present but empty one gives "".
            target = (SimpleValue) get_store().find_attribute_user(VALUE$0);
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }

    public XmlString xgetValue() {
        XmlString target;
        synchronized (monitor()) {
            check_orphaned();
            target = null;
            // Returns the attribute node held by the store, or null when absent; edits made
            // through it change the document directly.
            target = (XmlString) get_store().find_attribute_user(VALUE$0);
        }
        return target;
    }

    public boolean isSetValue() {
        boolean isSet;
        synchronized (monitor()) {
            check_orphaned();
            // This only tests presence, so value="" still counts as set.
            isSet = get_store().find_attribute_user(VALUE$0) != null;
        }
        return isSet;
    }

    public void setValue(String value) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(VALUE$0);
            // Looking up before adding reuses the existing node on repeated calls, so the element
            // never gets a second value attribute and only its text is replaced.
            if (target == null) {
                target = (SimpleValue) get_store().add_attribute_user(VALUE$0);
            }
            target.setStringValue(value);
        }
    }

    public void xsetValue(XmlString value) {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_attribute_user(VALUE$0);
            if (target == null) {
                target = (XmlString) get_store().add_attribute_user(VALUE$0);
            }
            // set copies the content of the given XmlString into this attribute node instead of
            // keeping the passed object.
            target.set(value);
        }
    }

    public void unsetValue() {
        synchronized (monitor()) {
            check_orphaned();
            // Afterwards getValue returns null and isSetValue returns false until a setter adds
            // the attribute again.
            get_store().remove_attribute(VALUE$0);
        }
    }

    public String getName() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            // Same lookup as for value, but keyed by the name attribute, so the two attributes are
            // stored and read independently.
            target = (SimpleValue) get_store().find_attribute_user(NAME$2);
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }

    public XmlString xgetName() {
        XmlString target;
        synchronized (monitor()) {
            check_orphaned();
            target = null;
            target = (XmlString) get_store().find_attribute_user(NAME$2);
        }
        return target;
    }

    public boolean isSetName() {
        boolean isSet;
        synchronized (monitor()) {
            check_orphaned();
            isSet = get_store().find_attribute_user(NAME$2) != null;
        }
        return isSet;
    }

    public void setName(String name) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(NAME$2);
            // The name attribute is created only when missing, so repeated setName calls just
            // overwrite its text.
            if (target == null) {
                target = (SimpleValue) get_store().add_attribute_user(NAME$2);
            }
            target.setStringValue(name);
        }
    }

    public void xsetName(XmlString name) {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_attribute_user(NAME$2);
            if (target == null) {
                target = (XmlString) get_store().add_attribute_user(NAME$2);
            }
            target.set(name);
        }
    }

    public void unsetName() {
        synchronized (monitor()) {
            check_orphaned();
            // Afterwards getName returns null and isSetName returns false.
            get_store().remove_attribute(NAME$2);
        }
    }
}
