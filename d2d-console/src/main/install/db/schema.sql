-- =====================================================================
-- d2d configuration database - schema and seed rows for H2 1.4.200
-- Derived from the SQL and RowMappers in config/dao/impl/*.java
-- (+ SEQTools, FunctionsDAOImpl).
-- Nothing in the code creates these tables: load this once with H2's
-- RunScript on the embedded URL (see README.md, "Install root"); the TCP
-- server started by D2dLauncher.startDbServer will not create a database.
-- Id columns are VARCHAR because the POJOs carry String ids
-- (generateId() gives 8-digit strings, FlowLog/ExcCompen use 32-char UUIDs,
--  SEQTools gives Long -> String.valueOf).
-- Time columns are VARCHAR: every writer stores a formatted string and the
-- list screens compare them as strings (BETWEEN 'a' AND 'b').
-- Column names USER, DESC, MODE, TYPE, OPEN, ACTION, DATETIME are left
-- unquoted on purpose: the DAOs use them unquoted. Fine on 1.4.200;
-- on H2 2.x USER (and YEAR/MONTH/... in FlowLogDAOImpl) are reserved.
-- =====================================================================

-- ---------- users / roles / menu (login + ShowMenuAction) ----------
CREATE TABLE D2D_USER (
  USERID          VARCHAR(32)  NOT NULL PRIMARY KEY,
  USERNAME        VARCHAR(64)  NOT NULL,
  REALNAME        VARCHAR(128),
  PASSWORD        VARCHAR(64),             -- MD5Util.md5Hex(plain), lower-case hex
  IP              VARCHAR(64),
  PHONENUMBER     VARCHAR(32),
  EMAIL           VARCHAR(128),
  STATE           INT DEFAULT 1,           -- rs.getInt; forbiddenUser() sets it
  CREATEBY        VARCHAR(64),
  CREATETIME      VARCHAR(32),
  LASTUPDATETIME  VARCHAR(32),
  LASTUPDATEBY    VARCHAR(64),
  CONSTRAINT UK_D2D_USER_NAME UNIQUE (USERNAME)   -- showUserByUserName uses queryForObject
);

CREATE TABLE D2D_ROLE (
  ROLEID    VARCHAR(32) NOT NULL PRIMARY KEY,     -- SEQ_ROLE_ID
  ROLENAME  VARCHAR(64),
  REMARK    VARCHAR(255),
  STATE     INT DEFAULT 1                         -- rs.getInt; forbiddenRole sets '0'
);

CREATE TABLE D2D_USERROLE (
  USERID  VARCHAR(32) NOT NULL,
  ROLEID  VARCHAR(32) NOT NULL,
  PRIMARY KEY (USERID, ROLEID)
);

-- NAME and TITLE are keys of ResourceBundle "resource" (console.util.Tree
-- calls rb.getString on both); URL must be NOT NULL for Tree.buildFunctionTree(user,...).
-- FunctionsDAOImpl needs a root row FUNCTIONID=0 that is also granted to the role.
CREATE TABLE D2D_FUNCTION (
  FUNCTIONID   INT          NOT NULL PRIMARY KEY,  -- Integer.parseInt(getString)
  PARENTID     INT          NOT NULL,             -- Integer.parseInt(getString): no NULLs
  NAME         VARCHAR(64)  NOT NULL,
  URL          VARCHAR(255) NOT NULL,             -- FunctionDAOImpl/PermissionDAOImpl mappers
  URI          VARCHAR(255),                      -- FunctionsDAOImpl mapper only
  TITLE        VARCHAR(128) NOT NULL,
  TARGET       VARCHAR(32),
  SORT         INT DEFAULT 0,
  ICON         VARCHAR(255),
  OPEN         INT DEFAULT 0,
  ICONOPEN     VARCHAR(255),
  TITLESTYLE   VARCHAR(255),
  DESCRIPTION  VARCHAR(255)                       -- FunctionsDAOImpl mapper only
);

CREATE TABLE D2D_ROLEFUNCTION (
  ROLEID      VARCHAR(32) NOT NULL,
  FUNCTIONID  INT         NOT NULL,
  PRIMARY KEY (ROLEID, FUNCTIONID)
);

-- only FunctionsDAOImpl (dead code: FunctionsModule has no caller) reads these two
CREATE TABLE D2D_USERGROUP  (USERID  VARCHAR(32) NOT NULL, GROUPID VARCHAR(32) NOT NULL, PRIMARY KEY (USERID, GROUPID));
CREATE TABLE D2D_GROUPROLE  (GROUPID VARCHAR(32) NOT NULL, ROLEID  VARCHAR(32) NOT NULL, PRIMARY KEY (GROUPID, ROLEID));

-- ---------- logs ----------
CREATE TABLE D2D_MGTLOG (                         -- LogInterceptor -> MgtLogDAOImpl.addMgtLog
  ID            VARCHAR(32) NOT NULL PRIMARY KEY,  -- SEQ_MGTLOG_ID
  OPERATORID    VARCHAR(32),
  OPERATOR      VARCHAR(64),
  OPERATORIP    VARCHAR(64),
  OPERATORTIME  VARCHAR(32),
  CATEGORY      INT DEFAULT 0,                     -- rs.getInt
  ACTION        VARCHAR(2000)                      -- LogInterceptor writes a whole sentence
);

CREATE TABLE D2D_FLOWLOG (                        -- container.recording.RecordingLog
  ID        VARCHAR(32) NOT NULL PRIMARY KEY,
  FLOWID    VARCHAR(64),
  SID       VARCHAR(64),
  TOID      VARCHAR(64),
  FLOWSTEP  VARCHAR(64),
  STATE     VARCHAR(32),
  DESCR     VARCHAR(2000),
  DATETIME  VARCHAR(32),                           -- 'yyyy-MM-dd HH:mm:ss'; YEAR()/MONTH() work on it in 1.4.200
  NODE      VARCHAR(64)
);

CREATE TABLE D2D_EXCCOMPEN (                      -- RecordingLog / ExcCompenAction / ReversalManager
  ID        VARCHAR(32) NOT NULL PRIMARY KEY,
  FLOWID    VARCHAR(64),
  SID       VARCHAR(64),
  TOID      VARCHAR(64),
  FLOWSTEP  VARCHAR(64),
  CODE      VARCHAR(64),
  DESCR     VARCHAR(2000),
  STATE     VARCHAR(16),                           -- no|seting|already|failure|discard
  DATETIME  VARCHAR(32),
  NODE      VARCHAR(64),
  DATA      BLOB                                   -- serialized MessageContext
);

-- ---------- exchange configuration ----------
CREATE TABLE D2D_PROTOCOL (
  ID          VARCHAR(32) NOT NULL PRIMARY KEY,    -- caller must set it (saveProtocol)
  CATEGORY    VARCHAR(16),                         -- jdbc|ftp|file|jms|tcp|http|ws|ejb
  TYPE        VARCHAR(32),                         -- mysql|oracle|sqlserver2005|...|filelocal|fileremote
  DESC        VARCHAR(255),
  NAME        VARCHAR(128),                        -- db name / file name
  HOST        VARCHAR(255),
  PORT        VARCHAR(16),
  USER        VARCHAR(64),
  PASSWORD    VARCHAR(128),
  MODE        VARCHAR(32),
  CHARSET     VARCHAR(32),
  NODE        VARCHAR(64),
  USERID      VARCHAR(64),
  STATE       VARCHAR(16),                         -- start|stop
  WAY         VARCHAR(16),                         -- server|reference|pull
  PROPERTIES  VARCHAR(2000)                        -- "key#value,key#value"
);

CREATE TABLE D2D_PROTOCOL_ADAPTER (
  ID             VARCHAR(32) NOT NULL PRIMARY KEY,
  SID            VARCHAR(64),                      -- service name
  PTYPE          VARCHAR(16),                      -- psin|psout|pcin
  PROTOCOLID     VARCHAR(32),
  PUBLISHER      VARCHAR(64),
  PUBLISHERTIME  VARCHAR(32)
);

CREATE TABLE D2D_DATA_ADAPTER (
  SID               VARCHAR(64) NOT NULL,
  ATYPE             VARCHAR(32) NOT NULL,           -- proxyadapter|businessadapter|channeladapter
  REQUEST_ADAPTER   VARCHAR(255) DEFAULT 'null' NOT NULL,  -- mapper calls .equalsIgnoreCase("null") on it
  TARGET_SERVICE    VARCHAR(64),
  RESPONSE_ADAPTER  VARCHAR(255) DEFAULT 'null' NOT NULL,
  PUBLISHER         VARCHAR(64),
  PUBLISHERTIME     VARCHAR(32),
  PRIMARY KEY (SID, ATYPE)
);

CREATE TABLE D2D_SERVICE (
  ID             VARCHAR(32) NOT NULL PRIMARY KEY,
  SERVICENAME    VARCHAR(64),                      -- the "service id" used everywhere else
  SERVICETPYE    VARCHAR(16),                      -- (sic) base|business|proxy
  STATE          VARCHAR(16),
  VERSION        VARCHAR(32),
  PUBLISHER      VARCHAR(64),
  PUBLISHERTIME  VARCHAR(32),
  BUNDLE         VARCHAR(255),
  BUNDLEURL      VARCHAR(512),
  NODE           VARCHAR(64),
  DESCR          VARCHAR(1000)
);

CREATE TABLE D2D_TASK (
  ID               VARCHAR(32) NOT NULL PRIMARY KEY,
  TASKNAME         VARCHAR(128),
  TASKSTATE        VARCHAR(16),                    -- stop|start|run|pause|complete
  SERVERID         VARCHAR(64),                    -- (sic) = Task.serviceid
  EXCHANGEMODE     VARCHAR(16),                    -- append|copy|move|insert
  TASKMODE         VARCHAR(16),                    -- onece|anytime|again
  STARTTIME        VARCHAR(32) DEFAULT 'null' NOT NULL,   -- mapper calls .equalsIgnoreCase("null")
  ENDTIME          VARCHAR(32) DEFAULT 'null' NOT NULL,
  TASKCRONTRIGGER  VARCHAR(128),
  NODEID           VARCHAR(64),
  USERID           VARCHAR(64),
  CREATETIME       VARCHAR(32),
  RESOURCES        VARCHAR(1000)                   -- read by TaskMapper, never written
);

CREATE TABLE D2D_TRANSFORM (
  ID             VARCHAR(64) NOT NULL PRIMARY KEY, -- = service id (ToolsAddAction)
  SOURCEID       VARCHAR(64),
  TARGETID       VARCHAR(64),
  TRANTYPE       VARCHAR(32),
  TRAN           CLOB,                             -- written with LobCreator.setClobAsString
  TRANRULEFILE   VARCHAR(255),                     -- DAO spells it TRANRULEFIlE (unquoted = same)
  PUBLISHER      VARCHAR(64),
  PUBLISHERTIME  VARCHAR(32),
  DESCR          VARCHAR(1000)
);

CREATE TABLE D2D_METAINF (
  ID             VARCHAR(32) NOT NULL PRIMARY KEY,
  SERVICEID      VARCHAR(64),
  SNAME          VARCHAR(128),
  MTYPE          VARCHAR(16),                      -- request|response ONLY (MetaInfManager.load NPEs on others)
  METATYPE       VARCHAR(16),                      -- jdbc|csv|txt|xml... (ExchangeFactory)
  META           VARCHAR(255),                     -- file name under <meta.path>/<SERVICEID>/
  PUBLISHER      VARCHAR(64),
  PUBLISHERTIME  VARCHAR(32),
  DESCR          VARCHAR(1000)
);

CREATE TABLE D2D_NODE (                           -- filled by RigisterNodePr (outside mode)
  ID          VARCHAR(64) NOT NULL PRIMARY KEY,    -- = node.id of the registering node
  NODENAME    VARCHAR(128),
  NODEHOST    VARCHAR(255),
  USERNAME    VARCHAR(64),
  PASSWORD    VARCHAR(128),
  NODETYPE    VARCHAR(32),
  STATE       VARCHAR(16),
  PROPERTIES  VARCHAR(2000),
  DESCR       VARCHAR(1000)
);

CREATE TABLE D2D_DEPLOYMENT (                     -- DeploymentAction toggles enable/disable
  ID        VARCHAR(32) NOT NULL PRIMARY KEY,
  NODEKEY   VARCHAR(32) NOT NULL,                  -- embedded|outside
  NODENAME  VARCHAR(64),
  STATE     VARCHAR(16),                           -- enable|disable (exactly one enable)
  CONSTRAINT UK_D2D_DEPLOYMENT_KEY UNIQUE (NODEKEY)
);

CREATE TABLE D2D_CHANNEL (                        -- ChannelModule: no caller yet
  ID             VARCHAR(32) NOT NULL PRIMARY KEY,
  CNAME          VARCHAR(128),
  PUBLISHER      VARCHAR(64),
  PUBLISHERTIME  VARCHAR(32),
  DESCR          VARCHAR(1000),
  NODE           VARCHAR(64)                       -- read by ChannelMapper, never written
);

-- ---------- sequences (SEQTools: "select <SEQ>.NEXTVAL from dual") ----------
CREATE SEQUENCE SEQ_MGTLOG_ID START WITH 1000;
CREATE SEQUENCE SEQ_ROLE_ID   START WITH 1000;

-- =====================================================================
-- Seed rows the code needs
-- =====================================================================
-- login: LoginAction -> UserModuleImpl.isUser compares MD5Util.md5Hex(pass)
-- admin / admin  (md5Hex("admin") = 21232f297a57a5a743894a0e4a801fc3)
INSERT INTO D2D_USER (USERID, USERNAME, REALNAME, PASSWORD, STATE, CREATEBY, CREATETIME)
VALUES ('1', 'admin', 'Administrator', '21232f297a57a5a743894a0e4a801fc3', 1, 'system', '2024-01-01 00:00:00');

INSERT INTO D2D_ROLE (ROLEID, ROLENAME, REMARK, STATE) VALUES ('1', 'admin', 'system administrator', 1);
INSERT INTO D2D_USERROLE (USERID, ROLEID) VALUES ('1', '1');

-- menu (ShowMenuAction -> Tree -> PermissionDAOImpl.findFunctionByUser).
-- NAME/TITLE = keys of resource.properties; URL = struts action names (extension .exc);
-- 'noderouter.exc' is the one URL the code names (ShowMenuAction hides it in embedded mode).
INSERT INTO D2D_FUNCTION (FUNCTIONID, PARENTID, NAME, URL, TITLE, TARGET, SORT, ICON, OPEN) VALUES
 (0,   -1, 'menu.root',              '#',                                      'menu.root',              'mainFrame', 0, '', 1),
 (100,  0, 'menu.node',              '#',                                      'menu.node',              'mainFrame', 1, '', 0),
 (101, 100,'menu.node.deployment',   'nodeInit.exc',                           'menu.node.deployment',   'mainFrame', 1, '', 0),
 (102, 100,'menu.node.current',      'currentNode_init.exc',                   'menu.node.current',      'mainFrame', 2, '', 0),
 (103, 100,'menu.node.router',       'noderouter.exc',                         'menu.node.router',       'mainFrame', 3, '', 0),
 (200,  0, 'menu.service',           '#',                                      'menu.service',           'mainFrame', 2, '', 0),
 (201, 200,'menu.service.deploy',    'deployInit.exc',                         'menu.service.deploy',    'mainFrame', 1, '', 0),
 (202, 200,'menu.service.list',      'serviceList.exc',                        'menu.service.list',      'mainFrame', 2, '', 0),
 (203, 200,'menu.service.adapter',   'getSAdapter.exc',                        'menu.service.adapter',   'mainFrame', 3, '', 0),
 (300,  0, 'menu.task',              '#',                                      'menu.task',              'mainFrame', 3, '', 0),
 (301, 300,'menu.task.guide',        'guideInit.exc',                          'menu.task.guide',        'mainFrame', 1, '', 0),
 (302, 300,'menu.task.list',         'taskListPage.exc',                       'menu.task.list',         'mainFrame', 2, '', 0),
 (400,  0, 'menu.transform',         '#',                                      'menu.transform',         'mainFrame', 4, '', 0),
 (401, 400,'menu.transform.list',    'transformlistPage.exc',                  'menu.transform.list',    'mainFrame', 1, '', 0),
 (402, 400,'menu.transform.mapping', 'editTran.exc',                           'menu.transform.mapping', 'mainFrame', 2, '', 0),
 (500,  0, 'menu.monitor',           '#',                                      'menu.monitor',           'mainFrame', 5, '', 0),
 (501, 500,'menu.monitor.exccompen', 'excCompen_showListExcCompen.exc',        'menu.monitor.exccompen', 'mainFrame', 1, '', 0),
 (502, 500,'menu.monitor.traffic',   'trafficAnalysis_showTrafficAnalysis.exc','menu.monitor.traffic',   'mainFrame', 2, '', 0),
 (900,  0, 'menu.system',            '#',                                      'menu.system',            'mainFrame', 9, '', 0),
 (901, 900,'menu.system.role',       'role_showListRole.exc',                  'menu.system.role',       'mainFrame', 1, '', 0),
 (902, 900,'menu.system.permission', 'permission_showListPermission.exc',      'menu.system.permission', 'mainFrame', 2, '', 0),
 (903, 900,'menu.system.password',   'changePwd_showChangePwd.exc',            'menu.system.password',   'mainFrame', 3, '', 0);

-- role 1 gets every function (incl. root 0, which FunctionsDAOImpl requires)
INSERT INTO D2D_ROLEFUNCTION (ROLEID, FUNCTIONID) SELECT '1', FUNCTIONID FROM D2D_FUNCTION;

-- DeploymentAction: getDeploymentByState("enable").getNodekey() NPEs without an enabled row.
-- Keep in step with node.deployment in sysconfig.properties (that is what is read at start).
INSERT INTO D2D_DEPLOYMENT (ID, NODEKEY, NODENAME, STATE) VALUES ('1', 'embedded', 'embedded', 'enable');
INSERT INTO D2D_DEPLOYMENT (ID, NODEKEY, NODENAME, STATE) VALUES ('2', 'outside',  'outside',  'disable');
