/*
 * Builds Java source text that creates a bundle context object from a parsed BundleModel and
 * registers it. buildBundleInfoCode opens a brace block, declares `info` and then appends
 * statements for the bundle's name, provided services, service interfaces, permissions, event
 * receivers, extensions and JS APIs. Each of the two public methods then closes that block after
 * adding one registration line: generateBundleCode adds `info` to mBundleContexts under the bundle
 * id, and generateNoIdBundleCode adds it to mNoIdBundleContexts. The brace block keeps variables
 * such as `info` and `svr1` local to each generated snippet.
 */
package com.alibaba.dingtalk.extension

import com.alibaba.dingtalk.bundle.BundleLog
import com.alibaba.dingtalk.bundle.model.BundleModel

/**
 * bundle生成代码创建
 */
object BundleCodeGenerator {

    /**
     * These fully qualified names are written verbatim into the generated source, so they must
     * resolve wherever that source is compiled.
     */
    private val serviceRecordClassName: String = "com.alibaba.android.rimet.extension.service.ServiceRecord"

    private val permissionRecordClassName: String = "com.alibaba.android.rimet.extension.permission.PermissionRecord"

    private val bundleContextClassName: String = "com.alibaba.android.rimet.bundle.BundleContextImpl"

    /**
     * 构造bundle变量初始化代码
     */
    private fun buildBundleInfoCode(bundle: BundleModel): StringBuilder {
        // The builder is returned with its opening "{" still unclosed, so every caller must append
        // a registration line and the closing "}".
        val code = StringBuilder()
        // The flag is written into the constructor call as a bare Java boolean literal.
        val isOfficial = if (bundle.isOfficial()) "true" else "false"
        code.append("{")
            .append("${bundleContextClassName} info = new ${bundleContextClassName}(getApplication(), \"${bundle.getBundleId()}\", $isOfficial);\n")
        //bundle名称
        bundle.getBundleName()?.takeIf { bundle.getBundleName()!!.isNotEmpty() }?.let {
            BundleLog.info("append name $it")
            // The name is written only when it is non-null and non-empty, so otherwise the context
            // keeps whatever default its constructor sets.
            code.append("info.setBundleName(\"${bundle.getBundleName()}\");\n")
        }
        //service提供
        bundle.getProvidedServices()?.takeIf { !bundle.getProvidedServices().isNullOrEmpty() }?.let { services ->
            var count = 0
            // The counter gives each provided service its own variable name, so two services
            // produce svr1 and svr2, and each is added to getProvidedServices.
            services.forEach { provided ->
                count ++
                BundleLog.info("append service ${provided.getName()}")
                // The `.class` literal means getClassName must return a class name that the
                // generated source can reference.
                code.append("${serviceRecordClassName} svr$count = new ${serviceRecordClassName}(${provided.getClassName()}.class);\n")
                code.append("info.getProvidedServices().add(svr$count);\n")
            }
        }
        //service定义
        bundle.getServiceInterfaces()?.takeIf { !bundle.getServiceInterfaces().isNullOrEmpty() }?.let {
            // This is a separate counter with the svrDefine prefix, so its variables never clash
            // with the svr ones above.
            var count = 0
            bundle.getServiceInterfaces()?.forEach {
                count ++
                BundleLog.info("append service interface ${it.getInterfaceName()}")
                code.append("${serviceRecordClassName} svrDefine$count = new ${serviceRecordClassName}(${it.getInterfaceName()}.class);\n")
                //required permission
                it.getRequiredPermissions()?.takeIf { it.isNotEmpty() }?.also {
                    it.forEach { permission ->
                        code.append("svrDefine$count.getRequiredPermissions().add(\"${permission}\");\n")
                        BundleLog.info("      require permission: $permission")
                    }
                }
                code.append("info.getDeclaredServices().add(svrDefine$count);\n")
            }
        }
        //使用权限
        bundle.getUsedPermissions()?.takeIf { !bundle.getUsedPermissions().isNullOrEmpty() }?.let {
            // Each used permission becomes a string literal, and no newline follows the statement,
            // so these statements share one line of output.
            bundle.getUsedPermissions()!!.forEach {
                BundleLog.info("append permission $it")
                code.append("info.getUsedPermissions().add(\"$it\");")
            }
        }
        //声明权限
        bundle.getDeclaredPermissions()?.takeIf { true }?.also {
            // takeIf { true } never filters, so any non-null list reaches the loop, and an empty
            // list writes nothing.
            it.forEach { pRecord ->
                BundleLog.info("declared permission ${pRecord.getLevel()}, ${pRecord.getGroup()}, ${pRecord.getName()}")
                // The constructor receives the name, level and group in that order, each as a
                // string literal, which is not the order the log line above uses.
                val permissionCode = "info.getDeclaredPermissions().add(" +
                        "new $permissionRecordClassName(\"${pRecord.getName()}\", \"${pRecord.getLevel()}\", \"${pRecord.getGroup()}\"));"
                code.append(permissionCode)
            }
        }
        //事件接收
        bundle.getEventReceivers()?.takeIf { !bundle.getEventReceivers().isNullOrEmpty() }?.let {
            it.forEach { eRecord ->
                val events = eRecord?.getEvents()
                // A receiver whose event list is null or empty stops generation with an
                // IllegalStateException that names the receiver.
                if (events.isNullOrEmpty()) {
                    throw IllegalStateException("${eRecord?.getReceiver()} events should not empty.")
                }
                // The sync value is lowercased and written as a raw Java literal, so "TRUE"
                // becomes true, and the receiver is created through its no-argument constructor.
                BundleLog.info("append event ${eRecord?.getReceiver()}")
                //event var
                code.append("${bundleContextClassName}.EventHolder eventHolder = new ${bundleContextClassName}.EventHolder();\n")
                //sync
                code.append("eventHolder.setSync(${eRecord.getSync().toLowerCase()});\n")
                //receiver
                code.append("eventHolder.setReceiver(new ${eRecord.getReceiver()}());\n")
                //events
                events.forEach { event ->
                    code.append("eventHolder.getEvents().add(\"$event\");\n")
                }
                code.append("info.getDeclaredEventReceivers().add(eventHolder);\n")
            }
        }
        //扩展声明
        bundle.getExtensions()?.takeIf { !it.isNullOrEmpty() }?.also {
            // Extension records are numbered er1, er2 and so on, and each one receives its point,
            // its name and a class literal.
            var count = 0
            bundle.getExtensions()?.forEach { extension ->
                count ++
                BundleLog.info("append extension ${extension.getClassName()}")
                code.append("${bundleContextClassName}.ExtensionRecord er$count = " +
                        "new ${bundleContextClassName}.ExtensionRecord(\"${extension.getExtensionPoint()}\", \"${extension.getExtensionName()}\", ${extension.getClassName()}.class);\n")
                code.append("info.getDefinedExtensionRecords().add(er$count);")
            }
        }
        //js接口声明
        var jsIndex = 0
        // jsIndex counts every entry, including null ones, so each record gets a distinct js
        // variable.
        bundle.getJsApis()?.forEach {
            jsIndex++
            val isNative: Boolean = if (it?.getSubject() != null) {
                true
            } else {
                false
            }
            // The api comes from the method when one exists and from the subject otherwise, so an
            // entry with both uses the method's api but is still marked native. If neither exists,
            // api stays null and is written as the string "null".
            var api:String? = null
            if (it?.getMethod() != null) {
                api = it?.getMethod()?.api
            } else if (it?.getSubject() != null) {
                api = it?.getSubject()?.api
            }
            BundleLog.info("append js $api")

            code.append("${bundleContextClassName}.JsApiRecord js$jsIndex = " +
                    "new ${bundleContextClassName}.JsApiRecord(\"$api\", $isNative);\n")
            code.append("info.getDefinedJsApiRecords().add(js$jsIndex);")
        }
        return code
    }

    /**
     * 生成静态域普通构建代码
     */
    fun generateBundleCode(bundle: BundleModel): String {
        val code = buildBundleInfoCode(bundle)
        // This adds the entry keyed by bundle id and closes the block that buildBundleInfoCode
        // opened.
        code.append("mBundleContexts.put(\"${bundle.getBundleId()}\", info);\n")
        code.append("}")
        return code.toString()
    }

    /**
     * 生成静态域无入口bundle构建代码
     */
    fun generateNoIdBundleCode(bundle: BundleModel): String {
        val isOfficial = bundle.isOfficial()
        // An unofficial bundle yields an empty string, so the caller has no code to insert.
        if (!isOfficial) {
            DtUtils.logInfo("not official ignore.")
            return ""
        }

        // The bundle needs at least one service interface or one declared permission. If both are
        // null or empty, nothing is generated.
        if (bundle?.getServiceInterfaces().isNullOrEmpty() && bundle?.getDeclaredPermissions().isNullOrEmpty()) {
            DtUtils.logInfo("no service-interface or declared-permission , ignore.")
            return ""
        }

        val code = buildBundleInfoCode(bundle)
        code.append("mNoIdBundleContexts.add(info);\n")
        code.append("}")
        return code.toString()
    }
}
