package com.melvivel.d2d.config;

import com.melvivel.d2d.config.util.D2dDirConfig;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.commons.configuration.reloading.FileChangedReloadingStrategy;

/**
 * Settings from sysconfig.properties under the config root. load must run before any getter, since
 * config stays null until then.
 */
public class SysConfig {
	
	private static SysConfig sysConfig=null;
	private boolean isload=false;
	private String sysfilename="sysconfig.properties";
	private PropertiesConfiguration config = null;
	private int nthreads =100;//默认值
	private int transferThreads=50;//默认值
	private int turnoverThreads=50;//默认值
	private int exchangelimit=10000;//默认值 默认每次上传或下载日志10000笔
	private ExecutorService executor =null;
	
	/**
	 * Milliseconds between checks for a changed file. A value of 0 or less keeps the strategy's
	 * own delay.
	 */
	private long reloadPeriod=500L;  //配置文件自动更新扫描间隔时间
 
	/**
	 * Creates the single instance lazily on first call.
	 */
	public static SysConfig getInstance() {
		if(sysConfig==null){
			sysConfig=new SysConfig();
		}
	    return sysConfig;
	}
	
	private SysConfig(){
		
	}
	
	public void load(){
		String  sysconfigpath = D2dDirConfig.getConfigRoot();
		try{
			// Path is built from the config root; for example, root /opt/d2d gives
			// /opt/d2d/sysconfig.properties with a slash separator.
			config = new PropertiesConfiguration(sysconfigpath + File.separator + sysfilename);
			FileChangedReloadingStrategy fs=new FileChangedReloadingStrategy();
			fs.setConfiguration(config);
			if(reloadPeriod>0){
				fs.setRefreshDelay(reloadPeriod);
			}			
			config.setReloadingStrategy(fs);
			isload=true;
			// The pool size is read once here. Later edits to exchange.max.nthreads change
			// getMaxthread but not this pool.
			executor = Executors.newFixedThreadPool(this.getMaxthread());
		}catch(ConfigurationException e){
			isload=false;
			// On failure isload stays false and no executor is created.
			throw new IllegalStateException("无法读取 " + sysfilename, e);
		}
	} 
	
	
	public  ExecutorService getThreadPool(){
		return this.executor;
	}
	
	
	public int getMaxthread(){
		// A missing key or 0 means 100, and values above 2000 are capped, so 5000 gives 2000. A
		// negative value is returned unchanged and makes the pool creation in load throw
		// IllegalArgumentException.
		int nt = config.getInt("exchange.max.nthreads", 0);
		if(nt==0){
			nt=nthreads;
		}else if(nt >2000){
			nt=2000;
		}
		return nt;
	}
	
	public String getNodeType(){
		return config.getString("node.type");
	}
	
	public String getNodeUrl(){
		return config.getString("node.url");
	}
	
	public String getNodeId(){
		return config.getString("node.id");
	}
	
	public String getNodeName(){
		return config.getString("node.name");
	}
	
	public String getNodeUserName(){
		return config.getString("node.username");
	}
	
	public  String getNodePassword(){
		return config.getString("node.password");
	}
	
	public String getDeployment(){
		// A missing key falls back to embedded.
		String dep=config.getString("node.deployment");
		if(dep==null){
			return ExChangeConstant.NODE_DEPLOYMENT_EMBEDDED;
		}
		return config.getString("node.deployment");
	}
	
	public  String getBundlePath(){
		// An unset path falls back to a folder under the config root, for example <root>/bundle.
		if(!config.containsKey("bundle.store.path")||config.getString("bundle.store.path")==null){
			return D2dDirConfig.getConfigRoot() + File.separator + "bundle";
		}
			return config.getString("bundle.store.path");		
	}
	
	public  String getTempPath(){
		if(!config.containsKey("bundle.temp.path")||config.getString("bundle.temp.path")==null){
			return D2dDirConfig.getConfigRoot() + File.separator + "temp";
		}
			return config.getString("bundle.temp.path");
	}
	
	public  String getMetaPath(){
		if(!config.containsKey("meta.path")||config.getString("meta.path")==null){
			return D2dDirConfig.getConfigRoot() + File.separator + "meta";
		}
		return config.getString("meta.path");		
	}
	
	public  String getTransformPath() {
		if(!config.containsKey("transform.path")||config.getString("transform.path")==null){
			return D2dDirConfig.getConfigRoot() + File.separator + "transform";
		}
		return config.getString("transform.path");
	}
	
	public  String getCachePath() {
		if(!config.containsKey("bundle.cache.path")||config.getString("bundle.cache.path")==null){
			return D2dDirConfig.getConfigRoot() + File.separator + "cache";
		}
		return config.getString("bundle.cache.path");
	}
	
	public int getTurnoverThreadSize(){
		if(!config.containsKey("turnover.log.thread.size")||config.getString("turnover.log.thread.size")==null){
			return turnoverThreads;
		}
		// Parsed on every call. A non-numeric value throws NumberFormatException, and unlike
		// getMaxthread there is no upper cap.
		return Integer.parseInt(config.getString("turnover.log.thread.size"));
	}
	
	public int getPageSize(){
		if(!config.containsKey("exchange.limit.size")||config.getString("exchange.limit.size")==null){
			// Defaults to 10000 rows when unset.
			return exchangelimit;
		}
		return Integer.parseInt(config.getString("exchange.limit.size"));
	}
	
	public int getTransferThreadSize(){
		if(!config.containsKey("transfer.log.thread.size")||config.getString("transfer.log.thread.size")==null){
			return transferThreads;
		}
		return Integer.parseInt(config.getString("transfer.log.thread.size"));
	}
	
	public String getParameter(String key){
		// Returns null for an absent key.
		return config.getString(key);
	}
	
	public PropertiesConfiguration getPropertiesConfig(){
		return this.config;
	}
}
