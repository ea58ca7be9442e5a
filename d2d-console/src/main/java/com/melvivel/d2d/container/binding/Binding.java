/*
 * Serializable contract for a transport protocol configuration: id, type, encoding and a user name
 * and password, each with a getter and setter.
 */
package com.melvivel.d2d.container.binding;

import java.io.Serializable;

/**
 * 传输协议配置，可序列化保存。
 */
public interface Binding  extends Serializable {

    public String getEncoding();

    public void setEncoding(String encoding);

    public String getPassword() ;

    public void setPassword(String password) ;

    public String getUserName();

    public void setUserName(String userName) ;

    public String getType();

    public void setType(String type) ;

    public String getId();

    public void setId(String id) ;


}
