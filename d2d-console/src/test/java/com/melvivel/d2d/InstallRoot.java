/*
 * Test helper that writes the settings and config database into a caller's directory, with a
 * config-database port chosen by freePort, and only then publishes that directory as the install
 * path.
 */
package com.melvivel.d2d;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.h2.tools.RunScript;

/**
 * 测试用安装目录：按 README 的步骤(复制设置文件、RunScript 建配置库)准备，并设置 com.melvivel.install_path。
 * 每个测试类在自己的 JVM 中运行(surefire reuseForks=false)，各单例只读一次安装目录。
 */
public class InstallRoot {

	public static int freePort() throws Exception {
		// Port 0 lets the OS pick an unused port; the socket closes on return, so the number is
		// known to be free only at that moment.
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	/** settings: 追加/覆盖的 sysconfig 行，如 "node.deployment=outside" */
	public static File prepare(File root, String... settings) throws Exception {
		File install = new File("src/main/install");
		String conf = FileUtils.readFileToString(new File(install, "sysconfig.properties"), StandardCharsets.UTF_8);
		// The generated port setting is handled last, so it overrides any
		// d2dconfig.connection.port a caller passes.
		String[] all = Arrays.copyOf(settings, settings.length + 1);
		all[settings.length] = "d2dconfig.connection.port=" + freePort();
		// Each setting must contain '='; the key with its '=' is quoted and matched only at the
		// start of a line, so node.deployment= blanks just that line, leaving it empty, before the
		// new line is appended. Without '=' the prefix is empty and every line is blanked.
		for (String s : all) {
			// 同名键只留一行(commons-configuration 把重复键读成列表)
			conf = conf.replaceAll("(?m)^" + Pattern.quote(s.substring(0, s.indexOf('=') + 1)) + ".*$", "") + s + "\n";
		}
		FileUtils.writeStringToFile(new File(root, "sysconfig.properties"), conf, StandardCharsets.UTF_8);
		FileUtils.copyFileToDirectory(new File(install, "router.properties"), root);
		// Builds the H2 file database under root/db with user sa; the final false stops at the
		// first failing statement instead of continuing.
		RunScript.execute("jdbc:h2:" + root.getAbsolutePath() + "/db/d2dconfig", "sa", "sa",
				new File(install, "db/schema.sql").getPath(), StandardCharsets.UTF_8, false);
		// Set last, after every file exists, so code that reads the install path finds a complete
		// directory.
		System.setProperty("com.melvivel.install_path", root.getAbsolutePath());
		return root;
	}
}
