/*
 * Generates JavaScript for a client-side menu tree, one d.add(...) call per Function with id,
 * parent id, localized name and title, url, target, icon and sort. Names and titles are keys into
 * the bundle named resource for the chosen locale. One overload lists the functions from
 * FunctionModule and can append d.draw(). The other lists a user's functions from PermissionModule
 * and can leave out one url.
 */
package com.melvivel.d2d.console.util;

import com.melvivel.d2d.config.pojo.Function;
import com.melvivel.d2d.config.pojo.User;
import com.melvivel.d2d.console.module.FunctionModule;
import com.melvivel.d2d.console.module.ModuleContextFactory;
import com.melvivel.d2d.console.module.PermissionModule;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

/**
 * build menu tree
 */
public class Tree {
	
	public static String buildFunctionTree(HttpServletRequest request, boolean isPrint){
		String language = request.getSession().getAttribute("locale")!=null?request.getSession().getAttribute("locale").toString():"";
		StringBuilder treeListBuffer = new StringBuilder();
		String basename = "resource";
	    Locale locale;
	    if (language.equals("")) {
	        locale = Locale.getDefault();
	    } else {
	    	// The session locale must be empty or in language_COUNTRY form such as zh_CN; a value
	    	// without an underscore throws ArrayIndexOutOfBoundsException when lc[1] is read.
	    	String[] lc = language.split("_");
	        locale = new Locale(lc[0],lc[1]);
	    }
	    ResourceBundle rb = ResourceBundle.getBundle(basename, locale);
		FunctionModule functionModule = ModuleContextFactory.getFunctionModule();
		Map<Object, Object> parameterMap = new HashMap<Object, Object>();
		List<Function> functionList =  functionModule.findFunction( parameterMap );
		Function functionTreeContent = null;
		for (int i = 0; i<functionList.size();i++) {
			functionTreeContent =  functionList.get(i);
			
			// Arguments are double-quoted, giving for example d.add(3,1,"Users","user.do","User
			// list","main","icon.gif",2,""); a name or title missing from the bundle makes
			// getString throw MissingResourceException.
			treeListBuffer.append( "d.add(" ).append( functionTreeContent.getFunctionId() ).append( "," )
					      .append( functionTreeContent.getParentId() ).append( "," )
					      .append( "\"" ).append( rb.getString( functionTreeContent.getName() )).append( "\"," )
					      .append( "\"" ).append( functionTreeContent.getUrl() ).append( "\"," )
					      .append( "\"" ).append( rb.getString( functionTreeContent.getTitle() )).append( "\"," )
					      .append( "\"" ).append( functionTreeContent.getTarget() ).append( "\"," )
					      .append( "\"" ).append( functionTreeContent.getIcon() ).append( "\"," )
					      .append( functionTreeContent.getSort() ).append( "," )
					      .append( "\"" ).append( "" ).append( "\"" ).append( ");\n" );
		}
		
		// Without isPrint, the caller must issue d.draw() itself.
		if( isPrint ){
			treeListBuffer.append( "d.draw();" );
		}
		return treeListBuffer.toString();
	}
	
	public static String buildFunctionTree(User user, String language,String notincludenurl) {
		String basename = "resource";
		StringBuilder treeListBuffer = new StringBuilder();
	    Locale locale;
	    // language must not be null, because equals is called on it.
	    if ( language.equals("") ) {
	        locale = Locale.getDefault();
	    } else {
	    	String[] lc = language.split( "_" );
	        locale = new Locale( lc[0], lc[1] );
	    }
	    ResourceBundle rb = ResourceBundle.getBundle(basename, locale);
		PermissionModule permissionModule = ModuleContextFactory.getPermissionModule();
		List<Function> functionList = permissionModule.findFunctionByUser( user, language );
		Function functionTreeContent = null;
		for (int i = 0; i<functionList.size();i++) {
			functionTreeContent = functionList.get(i);
			// Drops the entry whose url equals notincludenurl. When notincludenurl is not null, a
			// function with a null url throws NullPointerException.
			if( notincludenurl != null && functionTreeContent.getUrl().equals(notincludenurl)){
				
			}else{
				// Same call shape as the request overload, but with single-quoted strings and no
				// trailing d.draw().
				treeListBuffer.append( "d.add(" ).append( functionTreeContent.getFunctionId() ).append( "," )
						.append( functionTreeContent.getParentId() ).append( "," )
						.append( "'" ).append( rb.getString( functionTreeContent.getName() )).append( "'," )
						.append( "'" ).append( functionTreeContent.getUrl() ).append( "'," )
						.append( "'" ).append( rb.getString( functionTreeContent.getTitle() )).append( "'," )
						.append( "'" ).append( functionTreeContent.getTarget() ).append( "'," )
						.append( "'" ).append( functionTreeContent.getIcon() ).append( "'," )
						.append( functionTreeContent.getSort() ).append( "," )
						.append( "'" ).append( "" ).append( "'" ).append( ");\n" );
			}
		}
		return treeListBuffer.toString();
	}
}
