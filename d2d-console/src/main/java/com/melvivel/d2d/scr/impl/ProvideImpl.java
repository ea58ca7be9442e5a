/*
 * Exposes the single unqualified "interface" attribute of a provide element through XMLBeans store
 * accessors. Every method synchronizes on the store's monitor and checks that the object is still
 * attached before looking the attribute up by QName. Getters report absence as null or false,
 * setters add the attribute only when it is missing and then overwrite its text, and unset deletes
 * it. The String and XmlString forms share one attribute node.
 */
package com.melvivel.d2d.scr.impl;

import com.melvivel.d2d.scr.Provide;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class ProvideImpl extends XmlComplexContentImpl implements Provide {
    private static final QName INTERFACE$0 = new QName("", "interface");

    public ProvideImpl(SchemaType sType) {
        super(sType);
    }

    public String getInterface() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            // A null lookup means no interface attribute exists, so null is returned rather than
            // an empty string.
            target = (SimpleValue) get_store().find_attribute_user(INTERFACE$0);
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }

    public XmlString xgetInterface() {
        XmlString target;
        synchronized (monitor()) {
            check_orphaned();
            target = null;
            target = (XmlString) get_store().find_attribute_user(INTERFACE$0);
        }
        return target;
    }

    public boolean isSetInterface() {
        boolean isSet;
        synchronized (monitor()) {
            check_orphaned();
            isSet = get_store().find_attribute_user(INTERFACE$0) != null;
        }
        return isSet;
    }

    public void setInterface(String value) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(INTERFACE$0);
            // Creating the attribute only when it is absent keeps one interface attribute on the
            // element across repeated calls.
            if (target == null) {
                target = (SimpleValue) get_store().add_attribute_user(INTERFACE$0);
            }
            target.setStringValue(value);
        }
    }

    public void xsetInterface(XmlString value) {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_attribute_user(INTERFACE$0);
            if (target == null) {
                target = (XmlString) get_store().add_attribute_user(INTERFACE$0);
            }
            // The given XmlString's content is copied into the attribute node; the argument itself
            // is not attached.
            target.set(value);
        }
    }

    public void unsetInterface() {
        synchronized (monitor()) {
            check_orphaned();
            // Afterwards isSetInterface returns false and getInterface returns null.
            get_store().remove_attribute(INTERFACE$0);
        }
    }
}
