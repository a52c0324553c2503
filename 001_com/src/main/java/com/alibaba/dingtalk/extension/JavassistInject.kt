/*
 * Rewrites the BundleManager class inside a jar: generated Java source for each bundle model is
 * appended to its initBundles method through Javassist. The jar is unzipped into a sibling
 * ".cache" directory, the changed class is written over its copy there, and the directory is
 * zipped back onto the jar's path. Classes are looked up in the shared default ClassPool, so
 * addClassPath must supply the locations of BundleManager and its dependencies before
 * injectBundles is called.
 */
package com.alibaba.dingtalk.extension

import com.alibaba.dingtalk.bundle.model.BundleModel
import java.io.File
import java.io.FileNotFoundException
import java.util.zip.ZipFile
import javassist.ClassPool
import javassist.CtClass

class JavassistInject {
    companion object {
        /**
         * Zip-entry form of BUNDLE_MANAGER_CLASS, slash-separated, matched exactly against entry
         * names.
         */
        val BUNDLE_MANAGER_CLASS_ENTRY =
            "com" + "/" + "alibaba" + "/" + "android" + "/" + "rimet" +
                    "/" + "bundle" + "/" + "BundleManager.class"

        /** 注入产生的类  */
        const val BUNDLE_MANAGER_CLASS = "com.alibaba.android.rimet.bundle.BundleManager"
        /**
         * Every declared method with this name, overloads included, receives the inserted code.
         */
        const val INIT_BUNDLES_METHOD = "initBundles"

    }

    /**
     * ClassPool.getDefault returns one process-wide pool, so appended class paths and loaded
     * classes are shared by all instances.
     */
    private val classPool : ClassPool = ClassPool.getDefault()

    fun addClassPath (path :String) {
        classPool.appendClassPath(path)
    }

    /**
     * Any lookup or subtype failure is logged and reported as false rather than thrown.
     */
    fun isInstanceOf(ctClass : CtClass , superClass : String) : Boolean {
        val isInstance: Boolean
        try {
            val superCtClass = classPool.getCtClass(superClass)
            isInstance = ctClass.subtypeOf(superCtClass)
        } catch (t: Throwable) {
            DtUtils.logInfo("exception in instanceOf@$superClass${t.message}")
            return false
        }
        return isInstance
    }

    /**
     * Returns true only when the jar holds BundleManager.class and injection produced a class; the
     * jar is then replaced in place. Any exception becomes an IllegalStateException. The cache
     * directory is deleted and the zip closed in every case.
     */
    fun injectBundles (bundle : Collection<BundleModel> , jarFile : File) : Boolean{
        val tempPath = jarFile.absolutePath
        // For example, /out/classes.jar gives the directory /out/classes.jar.cache/.
        val cacheDir = File(tempPath + ".cache" + File.separator)
        var generated = false
        val zipFile = ZipFile(tempPath)
        try {
            val entries = zipFile.entries().iterator()
            while (entries.hasNext()) {
                val entry = entries.next()
                when {
                    entry.name.equals(BUNDLE_MANAGER_CLASS_ENTRY) -> {
                        val cc = injectBundleManager(bundle)
                        if (cc != null) {
                            DtUtils.logInfo("inject success！！")
                            generated = true
                            cacheDir.mkdirs()
                            // The whole jar is extracted first so that writeFile overwrites only
                            // BundleManager.class, and the other entries survive the re-zip.
                            DtUtils.unzip(tempPath, cacheDir.absolutePath)
                            cc.writeFile(cacheDir.absolutePath)
                            // Detaching drops the edited class from the pool, so a later call
                            // reloads it from the class path instead of reusing this modified
                            // copy.
                            cc.detach()
                        }
                    }
                }
            }
            return  if (generated) {
                DtUtils.zipFolder(cacheDir.absolutePath, tempPath)
                true
            } else {
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw IllegalStateException("注入bundle信息异常！", e)
        } finally {
            DtUtils.deleteRecursively(cacheDir)
            zipFile.close()
        }
    }


    /**
     * Returns the edited class when initBundles exists and the collection is non-empty, otherwise
     * null. A FileNotFoundException also yields null; other lookup errors propagate to
     * injectBundles.
     */
    private fun injectBundleManager(bundles: Collection<BundleModel>): CtClass? {
        var generated = false
        return try {
            val ctClass = classPool.getCtClass(BUNDLE_MANAGER_CLASS)
            // A class already written out is frozen in Javassist and would reject changes, so it
            // is thawed first.
            if (ctClass.isFrozen) {
                ctClass.defrost()
            }
            for (ctMethod in ctClass.getDeclaredMethods()) {
                if (INIT_BUNDLES_METHOD == ctMethod.getName()) {
                    DtUtils.logInfo("inject code, bundle size =  " + bundles.size)
                    for (bundleModel in bundles) {
                        // This is set before the generated code is checked, so the class is
                        // returned and the jar rewritten even if every snippet was blank.
                        generated = true
                        // Bundles with a null or empty id use the no-id generator; a blank result
                        // is skipped without a log line.
                        if (bundleModel.getBundleId().isNullOrEmpty()) {
                            DtUtils.logInfo("------------>> inject bundle"
                                    + ", official=" + bundleModel.isOfficial())
                            val javacode = BundleCodeGenerator.generateNoIdBundleCode(bundleModel)
                            try {
                                if (javacode.isNotBlank()) {
                                    // insertAfter adds the code before each normal return, so the
                                    // snippets run in the collection's iteration order.
                                    ctMethod.insertAfter(javacode)
                                    DtUtils.logInfo("inject done.")
                                }
                            } catch (t: Throwable) {
                                DtUtils.logInfo("genNoIdBundleManagerCode: $javacode")
                                // The failing source is logged above before the rethrow, which
                                // aborts the whole injection.
                                throw IllegalStateException(t)
                            }
                        } else {
                            DtUtils.logInfo("------------>> inject bundle@${bundleModel.getBundleId()}"
                                    + ", official=" + bundleModel.isOfficial())
                            val javacode = BundleCodeGenerator.generateBundleCode(bundleModel)
                            try {
                                if (javacode.isNotBlank()) {
                                    ctMethod.insertAfter(javacode)
                                    DtUtils.logInfo("inject done.")
                                } else {
                                    DtUtils.logInfo("ignore.")
                                }
                            } catch (t: Throwable) {
                                DtUtils.logInfo("genIsvBundleManagerCode: $javacode")
                                throw IllegalStateException(t)
                            }
                        }
                    }
                }
            }
             if (generated) ctClass else null

        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            null
        }
    }


}
