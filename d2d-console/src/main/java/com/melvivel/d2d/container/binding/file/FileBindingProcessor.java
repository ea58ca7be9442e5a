/*
 * Turns a Protocol configuration into a FileBinding by copying its id, charset, credentials, type
 * and name. The directory path and file-name suffix come from the protocol's "local" and "suffix"
 * properties.
 */
package com.melvivel.d2d.container.binding.file;

import com.melvivel.d2d.config.pojo.Protocol;
import com.melvivel.d2d.container.binding.Binding;
import com.melvivel.d2d.container.binding.BindingProcessor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * BindingProcessor for file binding
 * 
 */
public class FileBindingProcessor implements BindingProcessor {
	private static final Log log = LogFactory.getLog(FileBindingProcessor.class);

	public FileBinding getBinding(Protocol protocol) {

		FileBinding fileBinding = new FileBinding();
		fileBinding.setId(protocol.getId());

		// The pull invoker joins this directory with each resource name. The suffix decides
		// whether the invoker counts rows or bytes when sizing a resource.
		String path = protocol.getPropertiesByKey("local");
		//文件的后缀名称
		String suffix = protocol.getPropertiesByKey("suffix");
		
		if (log.isDebugEnabled()) {
			log.debug("file local" + path);
			log.debug("file suffix" + suffix);
		}
		fileBinding.setEncoding(protocol.getCharset());
		fileBinding.setPassword(protocol.getPassword());
		fileBinding.setUserName(protocol.getUser());
		fileBinding.setType(protocol.getType());
		fileBinding.setName(protocol.getName());
		fileBinding.setPath(path);
		fileBinding.setSuffix(suffix);
		return fileBinding;
	}

	public Protocol getProtocol(Binding binding) {

		return null;

	}
}
