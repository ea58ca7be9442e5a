/*
 * Keeps a shared registry of binding invokers keyed by protocol id, and builds them by reflection
 * from two fixed tables. One table maps a protocol category to a BindingProcessor class; the other
 * maps "way.category" keys, plus a third copy/append/move part for pull, to an invoker class.
 * register and install turn a Protocol into a Binding through the category's processor, then
 * create or reuse the invoker for its way and store it; uninstall stops and drops it. Reference
 * invokers can also be created lazily by getReferenceBindingInvoker, while pull invokers are
 * returned by createPullBindingInvoker without being stored.
 */
package com.melvivel.d2d.container.binding;

import com.melvivel.d2d.config.ExChangeConstant;
import com.melvivel.d2d.config.pojo.MetaInf;
import com.melvivel.d2d.config.pojo.Protocol;
import com.melvivel.d2d.container.adapter.AdapterManager;
import com.melvivel.d2d.container.binding.file.FileBinding;

import java.lang.reflect.Constructor;
import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 捆绑管理
 */
public class BindingManager {

    private static final Log log = LogFactory.getLog(BindingManager.class);
    /**
     * Created on the first getInstance call; the private constructor means no other instance is
     * handed out by this class.
     */
    private static BindingManager ourInstance;

    /**
     * Maps an invoke type key to an invoker class name; the category part is always one of the
     * bindingProcessorConfig keys.
     */
    private static HashMap<String, String> bindingInvokerConfig = new HashMap<String, String>();
    /**
     * Live invokers keyed by protocol id; register, install and getReferenceBindingInvoker add
     * entries and uninstall removes them, so a later put for the same id replaces the earlier
     * invoker.
     */
    private static HashMap<String, BindingInvoker> bindingInvokerdata = new HashMap<String, BindingInvoker>();
    /**
     * Maps a protocol category (jdbc, file, ftp, tcp) to the BindingProcessor class that turns a
     * Protocol into a Binding.
     */
    private static HashMap<String, String> bindingProcessorConfig = new HashMap<String, String>();

    static {
        // Pull keys are looked up only by createPullBindingInvoker; e.g. "pull.jdbc.append" loads
        // JdbcExtractPullBindingInvoker.
        bindingInvokerConfig.put("pull.jdbc.copy", "com.melvivel.d2d.container.binding.jdbc.JdbcCopyPullBindingInvoker");
        bindingInvokerConfig.put("pull.jdbc.append", "com.melvivel.d2d.container.binding.jdbc" +
                ".JdbcExtractPullBindingInvoker");
        bindingInvokerConfig.put("pull.jdbc.move", "com.melvivel.d2d.container.binding.jdbc.JdbcMovePullBindingInvoker");
        bindingInvokerConfig.put("pull.tcp.copy", "com.melvivel.d2d.container.binding.tcp.TCPPullBindingInvoker");
        // All three tcp pull keys name one class, so for tcp the copy/append/move part picks no
        // different invoker; the three ftp keys below behave the same way.
        bindingInvokerConfig.put("pull.tcp.append", "com.melvivel.d2d.container.binding.tcp.TCPPullBindingInvoker");
        bindingInvokerConfig.put("pull.tcp.move", "com.melvivel.d2d.container.binding.tcp.TCPPullBindingInvoker");
        bindingInvokerConfig.put("pull.file.copy", "com.melvivel.d2d.container.binding.file.FileCopyPullBindingInvoker");
        bindingInvokerConfig.put("pull.file.append", "com.melvivel.d2d.container.binding.file" +
                ".FileExtractPullBindingInvoker");
        bindingInvokerConfig.put("pull.file.move", "com.melvivel.d2d.container.binding.file.FileMovePullBindingInvoker");
        bindingInvokerConfig.put("pull.ftp.copy", "com.melvivel.d2d.container.binding.ftp" +
                ".FtpMovePullBindingInvokerImpl");
        bindingInvokerConfig.put("pull.ftp.append", "com.melvivel.d2d.container.binding.ftp" +
                ".FtpMovePullBindingInvokerImpl");
        bindingInvokerConfig.put("pull.ftp.move", "com.melvivel.d2d.container.binding.ftp" +
                ".FtpMovePullBindingInvokerImpl");

        bindingInvokerConfig.put("reference.jdbc", "com.melvivel.d2d.container.binding.jdbc" +
                ".JdbcReferenceBindingInvoker");
        bindingInvokerConfig.put("reference.file", "com.melvivel.d2d.container.binding.file.FileReferenceingInvoker");
        bindingInvokerConfig.put("reference.ftp", "com.melvivel.d2d.container.binding.ftp.FTPReferenceingInvoker");
        bindingInvokerConfig.put("reference.tcp", "com.melvivel.d2d.container.binding.tcp.TCPReferenceBindingInvoker");

        // tcp is the only category with a server invoker; a server protocol of any other category
        // finds no class and is only logged.
        bindingInvokerConfig.put("server.tcp", "com.melvivel.d2d.container.binding.tcp.TCPServiceBindingInvoker");

        bindingProcessorConfig.put("jdbc", "com.melvivel.d2d.container.binding.jdbc.JdbcBindingProcesspr");
        bindingProcessorConfig.put("file", "com.melvivel.d2d.container.binding.file.FileBindingProcessor");
        bindingProcessorConfig.put("ftp", "com.melvivel.d2d.container.binding.ftp.FTPBindingProcessor");
        bindingProcessorConfig.put("tcp", "com.melvivel.d2d.container.binding.tcp.TCPBindingProcessor");
    }

    public static BindingManager getInstance() {
        if (ourInstance == null) {
            ourInstance = new BindingManager();
        }
        return ourInstance;
    }

    private BindingManager() {

    }

    /**
     * 初始化需要启动的捆绑的实际类
     */
    public boolean register(Protocol protocol) {

        // The category's processor builds the Binding before the way is checked, so every way,
        // pull included, needs a known category. The key is way + "." + category; e.g. way
        // "reference" and category "ftp" give "reference.ftp", which loads FTPReferenceingInvoker.
        String id = protocol.getId();
        String category = protocol.getCategory();
        String way = protocol.getWay();
        String categoryClass = bindingProcessorConfig.get(category);

        if (log.isDebugEnabled()) {
            log.debug("protocol id==" + id);
            log.debug("bindingProcessor==" + categoryClass);
        }

        BindingProcessor bindingProcessor = (BindingProcessor) getInstance(categoryClass);
        Binding binding = bindingProcessor.getBinding(protocol);
        String bindingtype = way + "." + category;
        if (log.isDebugEnabled()) {
            log.debug("protocol id==" + id);
            log.debug("bindingtype==" + bindingtype);
        }

        // The branch test ignores case, but the lookup key keeps the way as written, so only a way
        // spelled like the all-lower-case table keys finds a class.
        if (ExChangeConstant.PROTOCOL_WAY_SERVER.equalsIgnoreCase(protocol.getWay())) {
            String classname = bindingInvokerConfig.get(bindingtype);
            if (log.isDebugEnabled()) {
                log.debug("bindingInvoker classname==" + classname);
            }
            if (classname != null) {
                // 检查是否已经存在服务类，有则更新，无则创建
                ServiceBindingInvoker serviceBindingInvoker = getServiceBindingInvoker(id);
                // An invoker already stored under this id is reloaded with the new binding rather
                // than replaced. A new one is only initialised here, with no service id and no
                // start call, unlike install.
                if (serviceBindingInvoker != null) {
                    serviceBindingInvoker.reload(binding);
                } else {
                    ServiceBindingInvoker newserviceBindingInvoker = (ServiceBindingInvoker) getInstance(classname);
                    newserviceBindingInvoker.init(binding);
                    bindingInvokerdata.put(id, newserviceBindingInvoker);
                }
            } else {
                if (log.isDebugEnabled()) {
                    log.debug("=" + bindingtype + "未实现");
                }
            }
        } else if (ExChangeConstant.PROTOCOL_WAY_REFERENCE.equalsIgnoreCase(protocol.getWay())) {
            String classname = bindingInvokerConfig.get(bindingtype);
            if (log.isDebugEnabled()) {
                log.debug("bindingInvoker classname==" + classname);
            }
            if (classname != null) {
                // Each call creates and starts a fresh reference invoker, and the put replaces any
                // invoker already stored under this id.
                ReferenceBindingInvoker referenceBindingInvoker = (ReferenceBindingInvoker) getInstance(classname);
                referenceBindingInvoker.start(binding);
                bindingInvokerdata.put(id, referenceBindingInvoker);
            } else {
                if (log.isDebugEnabled()) {
                    log.debug("=" + bindingtype + "未实现");
                }
            }
        } else if (ExChangeConstant.PROTOCOL_WAY_PULL.equalsIgnoreCase(protocol.getWay())) {
            // pull捆绑在此无需初始化
            return true;
        }
        // Every returning path yields true, including unknown ways and unmapped types, so the
        // result does not show whether an invoker was created.
        return true;
    }

    /**
     * Follows register's steps except for server ways: it always builds a new service invoker and
     * runs init, setServiceid and start in that order, so the service has its binding and id
     * before it starts and is running when install returns.
     */
    public boolean install(Protocol protocol, String serviceid) {

        String id = protocol.getId();
        String category = protocol.getCategory();
        String way = protocol.getWay();
        String categoryClass = bindingProcessorConfig.get(category);

        if (log.isDebugEnabled()) {
            log.debug("protocol id==" + id);
            log.debug("bindingProcessor==" + categoryClass);
        }

        BindingProcessor bindingProcessor = (BindingProcessor) getInstance(categoryClass);
        Binding binding = bindingProcessor.getBinding(protocol);
        String bindingtype = way + "." + category;
        if (log.isDebugEnabled()) {
            log.debug("protocol id==" + id);
            log.debug("bindingtype==" + bindingtype);
        }

        if (ExChangeConstant.PROTOCOL_WAY_SERVER.equalsIgnoreCase(protocol.getWay())) {
            String classname = bindingInvokerConfig.get(bindingtype);
            if (log.isDebugEnabled()) {
                log.debug("bindingInvoker classname==" + classname);
            }
            if (classname != null) {
                ServiceBindingInvoker newserviceBindingInvoker = (ServiceBindingInvoker) getInstance(classname);
                newserviceBindingInvoker.init(binding);
                newserviceBindingInvoker.setServiceid(serviceid);
                newserviceBindingInvoker.start();
                bindingInvokerdata.put(id, newserviceBindingInvoker);
            } else {
                if (log.isDebugEnabled()) {
                    log.debug("=" + bindingtype + "未实现");
                }
            }
        } else if (ExChangeConstant.PROTOCOL_WAY_REFERENCE.equalsIgnoreCase(protocol.getWay())) {
            String classname = bindingInvokerConfig.get(bindingtype);
            if (log.isDebugEnabled()) {
                log.debug("bindingInvoker classname==" + classname);
            }
            if (classname != null) {
                ReferenceBindingInvoker referenceBindingInvoker = (ReferenceBindingInvoker) getInstance(classname);
                referenceBindingInvoker.start(binding);
                bindingInvokerdata.put(id, referenceBindingInvoker);
            } else {
                if (log.isDebugEnabled()) {
                    log.debug("=" + bindingtype + "未实现");
                }
            }
        } else if (ExChangeConstant.PROTOCOL_WAY_PULL.equalsIgnoreCase(protocol.getWay())) {
            // pull捆绑在此无需初始化
            return true;
        }
        return true;
    }

    /**
     * 根据protocolid卸载捆绑
     */
    public boolean uninstall(String protocolid) {
        // The pull test comes first, so an invoker that also implements the service or reference
        // interface is removed without being stopped. An unknown id changes nothing, and true is
        // returned either way.
        if (log.isDebugEnabled()) {
            log.debug("protocolid==" + protocolid);
        }
        Object o = bindingInvokerdata.get(protocolid);
        if (o != null) {
            if (o instanceof PullBindingInvoker) {
                // pull不需要处理
            } else if (o instanceof ServiceBindingInvoker) {
                ServiceBindingInvoker serviceBindingInvoker = (ServiceBindingInvoker) o;
                serviceBindingInvoker.stop();
            } else if (o instanceof ReferenceBindingInvoker) {
                ReferenceBindingInvoker referenceBindingInvoker = (ReferenceBindingInvoker) o;
                referenceBindingInvoker.stop();
            }
            bindingInvokerdata.remove(protocolid);
        }
        return true;
    }

    /**
     * 获取BindingInvoker
     */
    public BindingInvoker getBindingInvoker(String protocolid) {
        // Returns null when nothing is stored under the id, e.g. for pull protocols, which
        // register does not store.
        return bindingInvokerdata.get(protocolid);
    }

    /**
     * 创建PullBindingInvoker
     */
    public BindingInvoker createPullBindingInvoker(String invoketype, MetaInf metaInf, Binding binding) {
        BindingInvoker bindingInvoker = null;

        // Pull invokers are built through a public (MetaInf, Binding) constructor rather than a
        // no-arg one. An unknown invoketype (Class.forName on null), a missing class or
        // constructor, or an exception thrown by the constructor is printed and yields null.
        String name = bindingInvokerConfig.get(invoketype);
        try {
            Class classob = Class.forName(name);
            Class[] classes = {MetaInf.class, Binding.class};
            Constructor constructor = classob.getConstructor(classes);
            bindingInvoker = (BindingInvoker) constructor.newInstance(metaInf, binding);
        } catch (Exception e) {
            if (log.isDebugEnabled()) {
                log.debug("创建" + invoketype + " PullBindingInvoker失败");
            }
            e.printStackTrace();
        }

        return bindingInvoker;
    }

    /**
     * 创建BindingProcessor
     */
    public BindingProcessor createBindingProcessor(String name) {
        // Creates a new processor on every call using its public no-arg constructor; an unknown
        // name or a failed instantiation prints the stack trace and returns null.
        String classname = bindingProcessorConfig.get(name);
        BindingProcessor bindingProcessor = null;
        try {
            Class classob = Class.forName(classname);
            bindingProcessor = (BindingProcessor) classob.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bindingProcessor;
    }

    /**
     * 获取ServiceBindingInvoker
     */
    public ServiceBindingInvoker getServiceBindingInvoker(String sid) {
        // The cast expects a service invoker under this id; a reference invoker stored there
        // throws ClassCastException, and an absent id gives null.
        return (ServiceBindingInvoker) bindingInvokerdata.get(sid);
    }

    /**
     * 获取ReferenceBindingInvoker
     */
    public ReferenceBindingInvoker getReferenceBindingInvoker(String sid) {
        // Takes a service id and asks AdapterManager for its protocol; the invoker is cached under
        // that protocol's id. On a miss it builds the binding for the protocol's category,
        // instantiates the "reference.<category>" class, starts it and stores it. Later calls for
        // the same service id then get the already started invoker.
        Protocol protocol = AdapterManager.getInstance().getServicesProtoclAdaperOut(sid);
        String pid = protocol.getId();
        ReferenceBindingInvoker referenceBindingInvoker = (ReferenceBindingInvoker) getBindingInvoker(pid);
        if (referenceBindingInvoker == null) {
            String invoketype = "";
            invoketype = "reference." + protocol.getCategory();
            if (log.isDebugEnabled()) {
                log.debug("invoketype ==" + invoketype);
            }
            BindingProcessor bindingProcessor = null;

            bindingProcessor = createBindingProcessor(protocol.getCategory());
            Binding binding = bindingProcessor.getBinding(protocol);
            String classname = bindingInvokerConfig.get(invoketype);
            referenceBindingInvoker = (ReferenceBindingInvoker) getInstance(classname);
            referenceBindingInvoker.start(binding);
            bindingInvokerdata.put(pid, referenceBindingInvoker);
        }
        return referenceBindingInvoker;
    }

    /**
     * Reflective no-arg instantiation used by register, install and getReferenceBindingInvoker.
     * Any failure, including a null class name from a missed table lookup, prints the stack trace
     * and returns null.
     */
    private Object getInstance(String classname) {
        Object ob = null;
        try {
            Class classob = Class.forName(classname);
            ob = classob.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ob;
    }

    /**
     * Builds a pull.file.move invoker from an empty MetaInf and a FileBinding and discards it;
     * this only runs createPullBindingInvoker's constructor lookup.
     */
    public static void main(String[] args) {
        MetaInf metaInf = new MetaInf();
        Binding binding = new FileBinding();
        BindingManager.getInstance().createPullBindingInvoker("pull.file.move", metaInf, binding);
    }
}
