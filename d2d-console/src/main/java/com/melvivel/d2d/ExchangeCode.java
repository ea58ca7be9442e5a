/*
 * Status codes for exchange-configuration runs, built as "EXC", a severity letter and a six-digit
 * number: S for success, W for warning and E for the errors. Callers can classify a code by its
 * leading part instead of listing every value.
 */
package com.melvivel.d2d;

/**
 * 交换配置执行状态列表
 */
public class ExchangeCode {
     //执行错误码
     public static final String EXC_SUECCED_PREFIX="EXC-S";
     /**
      * Callers can classify a code with startsWith: "EXC-S-000000" starts with EXC_SUECCED_PREFIX,
      * and every CODE_EXC_E_ value starts with EXC_ERROR_PREFIX.
      */
     public static final String EXC_ERROR_PREFIX="EXC-E";
     
     public static final String CODE_EXC_S_000000="EXC-S-000000";//系统运行成功 
      
     /**
      * The warning code matches neither prefix, so a prefix test treats it as neither success nor
      * error.
      */
     public static final String CODE_EXC_W_000000="EXC-W-000000";//系统运行警告 
     
     /**
      * Error numbers run without gaps from 000000 to 000027. Each constant name equals its value,
      * with underscores for dashes, so a new code keeps the pattern by taking 000028.
      */
     public static final String CODE_EXC_E_000000="EXC-E-000000";//节点配置重复
     public static final String CODE_EXC_E_000001="EXC-E-000001";//节点类型没有配置 
     public static final String CODE_EXC_E_000002="EXC-E-000002";//节点部署方式没有配置 
     public static final String CODE_EXC_E_000003="EXC-E-000003";//log.xml文件路径没有配置
     public static final String CODE_EXC_E_000004="EXC-E-000004";//系统运行失败
     public static final String CODE_EXC_E_000005="EXC-E-000005";//交换配置没有数据库信息字段
     public static final String CODE_EXC_E_000006="EXC-E-000006";//交换配置没有文件信息字段
     public static final String CODE_EXC_E_000007="EXC-E-000007";//交换配置没有事件信息字段
     public static final String CODE_EXC_E_000008="EXC-E-000008";//节点重复注册
     public static final String CODE_EXC_E_000009="EXC-E-000009";//ServerContext资源没有定义
     public static final String CODE_EXC_E_000010="EXC-E-000010";//内存数据库创建失败
     public static final String CODE_EXC_E_000011="EXC-E-000011";//内存表创建失败
     public static final String CODE_EXC_E_000012="EXC-E-000012";//配置文件拷贝失败
     public static final String CODE_EXC_E_000013="EXC-E-000013";//配置文件配置信息检查失败
     public static final String CODE_EXC_E_000014="EXC-E-000014";//配置文件下载失败
     public static final String CODE_EXC_E_000015="EXC-E-000015";//转换文件下载失败
     public static final String CODE_EXC_E_000016="EXC-E-000016";//没有配置成功路径
     public static final String CODE_EXC_E_000017="EXC-E-000017";//没有配置错误文件的路径
     public static final String CODE_EXC_E_000018="EXC-E-000018";//没有配置空文件的信息
     public static final String CODE_EXC_E_000019="EXC-E-000019";//没有找到对应的内核
     public static final String CODE_EXC_E_000020="EXC-E-000020";//保存配置文件失败
     public static final String CODE_EXC_E_000021="EXC-E-000021";//Dcache把日志表转换成日志文件失败
     public static final String CODE_EXC_E_000022="EXC-E-000022";//收到非法字符
     public static final String CODE_EXC_E_000023="EXC-E-000023";//没有配置交换事件或事件配置有问题
     public static final String CODE_EXC_E_000024="EXC-E-000024";//urls属性没有配置
     public static final String CODE_EXC_E_000025="EXC-E-000025";//没有交换配置
     public static final String CODE_EXC_E_000026="EXC-E-000026";//节点ID与服务器上注册的节点信息不一致
     public static final String CODE_EXC_E_000027="EXC-E-000027";//节点url没有配置或与服务器上注册的节点信息不一致

}
