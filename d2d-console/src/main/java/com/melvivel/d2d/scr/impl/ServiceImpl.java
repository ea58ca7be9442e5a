/*
 * Gives access to the "provide" child elements of a service element, always within the store's
 * monitor and after an attachment check. Reading and setting work only on the first provide
 * element (index 0), while addNewProvide appends another one each time.
 */
package com.melvivel.d2d.scr.impl;

import com.melvivel.d2d.scr.Provide;
import com.melvivel.d2d.scr.Service;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class ServiceImpl extends XmlComplexContentImpl implements Service {
    private static final QName PROVIDE$0 = new QName("", "provide");

    public ServiceImpl(SchemaType sType) {
        super(sType);
    }

    public Provide getProvide() {
        synchronized (monitor()) {
            check_orphaned();
            Provide target = null;
            target = (Provide) get_store().find_element_user(PROVIDE$0, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    public void setProvide(Provide provide) {
        synchronized (monitor()) {
            check_orphaned();
            Provide target = null;
            target = (Provide) get_store().find_element_user(PROVIDE$0, 0);
            if (target == null) {
                target = (Provide) get_store().add_element_user(PROVIDE$0);
            }
            // set copies the given Provide's content into the existing or newly added first child
            // rather than attaching the argument.
            target.set(provide);
        }
    }

    public Provide addNewProvide() {
        Provide provide;
        synchronized (monitor()) {
            check_orphaned();
            provide = null;
            // This appends even when a provide element already exists, and getProvide still
            // returns the first one afterwards.
            provide = (Provide) get_store().add_element_user(PROVIDE$0);
        }
        return provide;
    }
}
