/*
 * Lists the commands the console dispatches and maps each one to the fully qualified class name of
 * its processor, looked up through the constant.
 */
package com.melvivel.d2d.config;

import java.util.HashMap;

public enum Command {
	RigistNode("RigistNode"),
	saveProtocol("saveProtocol"),
	updateProtocol("updateProtocol"),
	deleProtocol("deleProtocol"),
	addService("addService"),
	getnodestate("getnodestate");
    
	/**
	 * Filled once by the static block. In an enum, that block runs after all constants exist, so
	 * name() can be called there.
	 */
	static private HashMap<String,String> hashMap=new HashMap<String,String>();
	static{
		hashMap.put(RigistNode.name(), "com.melvivel.d2d.console.processor.impl.RigisterNodePr");
		hashMap.put(saveProtocol.name(), "com.melvivel.d2d.container.processor.impl.ProtocolProcessor");
		hashMap.put(updateProtocol.name(), "com.melvivel.d2d.container.processor.impl.ProtocolProcessor");
		hashMap.put(deleProtocol.name(), "com.melvivel.d2d.container.processor.impl.ProtocolProcessor");
		hashMap.put(getnodestate.name(), "com.melvivel.d2d.container.processor.impl.NodeProcessor");
		hashMap.put(addService.name(), "com.melvivel.d2d.container.processor.impl.ServicesProcessor");
	}
	
	Command(String name) {
		this.name = name;
	}
     
	private String name="";
	
	public String getCommand() {
		return this.name;
	}
	
	
	
	/**
	 * Looks up by the constructor string, which equals each constant's name(), so all six
	 * constants resolve. saveProtocol, updateProtocol and deleProtocol share one processor class.
	 * A constant whose string differed from its name would get null.
	 */
	public String getCommandProcessor() {
		return hashMap.get(this.name);
	}
	
	
}
