package com.tf.common.manager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ManagerConfigTest {

    @Test
    void loadsClassesOfThePackageNamedInItsSetting(@TempDir Path dir) throws Exception {
        Path source = Files.writeString(dir.resolve("Module.java"), "package pkg; public class Module {}");
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", dir.toString(), source.toString()));
        ManagerConfig config = ManagerConfig.getInstance();
        config.setConfigName("TESTMODULE");
        assertThrows(ClassNotFoundException.class, () -> config.loadClass("pkg.Module"));

        System.setProperty("tf.package.TESTMODULE", dir.toString());
        assertEquals("pkg.Module", config.loadClass("pkg.Module").getName());
        assertEquals(ClassManager.class, ClassManager.getInstance().loadClass(ClassManager.class.getName()));

        System.setProperty("tf.package.MISSING", dir.resolve("none.jar") + File.pathSeparator + dir);
        assertThrows(FileNotFoundException.class, () -> config.installPackage("MISSING"));
        config.setConfigName(null);
    }
}
