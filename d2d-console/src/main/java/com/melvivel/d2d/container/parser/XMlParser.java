/*
 * Answers XPath queries against one XML file that is parsed once, at construction, with VTD-XML.
 * The constructor builds a navigator and an AutoPilot and keeps them together; every query method
 * reuses that pair, so each call moves the same navigation cursor. Relative paths are made
 * absolute, and parsing errors during a query are printed rather than thrown.
 */
package com.melvivel.d2d.container.parser;

import com.ximpleware.AutoPilot;
import com.ximpleware.VTDGen;
import com.ximpleware.VTDNav;

import java.io.IOException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class XMlParser {
    private static final Log log = LogFactory.getLog(XMlParser.class);


    /**
     * Set once by build() in the constructor; an unparseable file makes the constructor throw, so
     * no instance exists with this unset.
     */
    private ParserCache parser;

    /**
     * 构造一个XMlParser
     *
     * @param xmlfilePath
     */
    public XMlParser(String xmlfilePath) throws IOException {
        parser = build(xmlfilePath);
    }


    /**
     * 返回所有匹配的标签元素上该属性的Value值
     *
     * @param xpath         xpath:/CSVMessages/CSVMessage[@name=''element[@operation='K']/data
     * @param attributename eg:name
     * @return the values of the attribute
     */
    public String[] getAttrVals(String xpath, String attributename) {

        VTDNav vtdNav = parser.getVtdNav();
        AutoPilot autoPilot = parser.getAutoPilot();
        StringBuffer values = new StringBuffer();

        try {
            // A missing leading slash is added, so "CSVMessages/CSVMessage" is evaluated as
            // "/CSVMessages/CSVMessage".
            if (!xpath.startsWith("/")) {
                xpath = "/" + xpath;
            }
            // XPath mapping:
            autoPilot.selectXPath(xpath);
            int index = 0;
            // evalXPath returns each matching node's index in turn and -1 when the matches are
            // used up; each value is followed by one space.
            while ((index = autoPilot.evalXPath()) != -1) {
                int attrIndex = vtdNav.getAttrVal(attributename);
                String value = vtdNav.toNormalizedString(attrIndex);
                values.append(value);
                values.append(" ");
                if (log.isDebugEnabled()) {
                    log.debug("va:" + value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With matches "a" and "b" the buffer is "a b " and the split gives {"a", "b"}. With no
        // matches the buffer is empty, and the split gives one empty string, not an empty array.
        return String.valueOf(values).split(" ");
    }

    /**
     * 只返回第一个匹配的标签元素上该属性的Value值
     *
     * @param xpath         xpath:/CSVMessages/CSVMessage[@name=''element[@operation='K']/data
     * @param attributename eg:name
     * @return the value of the attribute, or null if not found
     */
    public String getAttrVal(String xpath, String attributename) {

        String value = null;
        VTDNav vtdNav = parser.getVtdNav();
        AutoPilot autoPilot = parser.getAutoPilot();

        try {
            if (!xpath.startsWith("/")) {
                xpath = "/" + xpath;
            }
            // XPath mapping:
            autoPilot.selectXPath(xpath);
            int index = 0;
            // Only the first match is read; later matches are ignored.
            index = autoPilot.evalXPath();

            if (index != -1) {
                int attrIndex = vtdNav.getAttrVal(attributename);
                // getAttrVal returns -1 when the element lacks the attribute, which leaves value
                // null.
                if (attrIndex != -1){
                    value = vtdNav.toNormalizedString(attrIndex);
                }
                if (log.isDebugEnabled()) {
                    log.debug("va:" + value);
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 返回第一个匹配节点的名称
     *
     * @param xpath xpath:/CSVMessages/CSVMessage[@name=''element[@operation='K']/data
     */
    public String getNodeName(String xpath) {

        String nodeName = null;
        VTDNav vtdNav = parser.getVtdNav();
        AutoPilot autoPilot = parser.getAutoPilot();


        try {
            if (!xpath.startsWith("/")) {
                xpath = "/" + xpath;
            }
            // XPath mapping:
            autoPilot.selectXPath(xpath);
            int index = 0;
            index = autoPilot.evalXPath();

            if (index != -1) {

                // The index from evalXPath points at the element's own token, so its normalized
                // string is the tag name.
                nodeName = vtdNav.toNormalizedString(index);
                if (log.isDebugEnabled()) {
                    log.debug("nodeName:" + nodeName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return nodeName;
    }

    public String getNodeText(String xpath) {
        return null;
    }

    private ParserCache build(String xmlfilePath) throws IOException {
        VTDGen vtdGen = new VTDGen();
        // The second argument turns namespace awareness off, so prefixed names are matched as
        // plain text.
        boolean isparse = vtdGen.parseFile(xmlfilePath, false);
        if (isparse) {
            VTDNav vtdNav = vtdGen.getNav();
            AutoPilot autoPilot = new AutoPilot(vtdNav);
            parser = new ParserCache();
            parser.setAutoPilot(autoPilot);
            parser.setVtdNav(vtdNav);
            return parser;
        }
        // A false parse result becomes an IOException naming the file.
        throw new IOException("文件["+xmlfilePath+"]错误！");
    }


    /**
     * Pairs the navigator with the AutoPilot bound to it, so both refer to the same parsed
     * document.
     */
    private class ParserCache {
        private VTDNav vtdNav;
        private AutoPilot autoPilot;

        public VTDNav getVtdNav() {
            return vtdNav;
        }

        public void setVtdNav(VTDNav vtdNav) {
            this.vtdNav = vtdNav;
        }

        public AutoPilot getAutoPilot() {
            return autoPilot;
        }

        public void setAutoPilot(AutoPilot autoPilot) {
            this.autoPilot = autoPilot;
        }

    }


}
