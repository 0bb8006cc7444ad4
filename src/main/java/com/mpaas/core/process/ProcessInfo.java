/*
 * Works out which kind of Android process the code is running in by comparing the process name
 * with the app's package name plus fixed suffixes. The constructor reads the name once through
 * reflection on ActivityThread, sets one flag per known kind, then picks a short alias. Aliases
 * are chosen in a fixed order (main, push, tools, sss, lite) and fall back to the name's suffix.
 * The getters only return values computed in the constructor.
 */
package com.mpaas.core.process;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class ProcessInfo {
	private boolean mainProcess = false;

	private boolean pushProcess = false;

	private boolean toolsProcess = false;

	private boolean sssProcess = false;

	private boolean liteProcess = false;

	private String processName = "";
	
	private String processAlias="";

	public ProcessInfo(Context context) {
		String packageName = context.getPackageName();
		// The field still holds "" here, so reflection always runs; a failure yields null, which
		// makes every equals check below false.
		processName = resolveProcessName();
		mainProcess = packageName.equalsIgnoreCase(processName);
		pushProcess = (packageName + ":push")
				.equalsIgnoreCase(processName);
		toolsProcess = (packageName + ":tools")
				.equalsIgnoreCase(processName);
		// Unlike push and tools, this match is case-sensitive.
		sssProcess = (packageName + ":sss").equals(processName);
		// Matched by prefix, so "pkg:lite1" also counts as lite; the emptiness check guards
		// against a null name.
		liteProcess = !TextUtils.isEmpty(processName) && processName.startsWith(packageName+":lite");
		
		if(mainProcess){
			processAlias="main";
		}else if(pushProcess){
			processAlias="push";
		}else if(toolsProcess){
			processAlias="tools";
		}else if(sssProcess){
			processAlias="sss";
		}else if(liteProcess){
			processAlias="lite";
		}else{
			// Reached when the name is null or empty, or belongs to a process kind not listed
			// above.
			if(TextUtils.isEmpty(processName)){
				processAlias="unknown";
			}else{
				// For example, "com.app:web" in package "com.app" gives the alias "web".
				processAlias=processName.replace(packageName+":", "");
			}
		}
	}
	
	private String resolveProcessName() {
		if (!TextUtils.isEmpty(processName)) {
			return processName;
		}
		try {
			Class cls = Class.forName("android.app.ActivityThread");
			// A null type array asks findDeclaredMethod for the no-argument overload.
			Method currentActivityThread = findDeclaredMethod(cls, "currentActivityThread", null);
			Object activityThread = currentActivityThread.invoke(null);
			Method getProcessName = findDeclaredMethod(cls, "getProcessName", null);
			processName = (String) getProcessName.invoke(activityThread);
			return processName;
		} catch (Throwable throwable) {
		}
		// Any reflection failure is swallowed and reported as a null name.
		return null;
	}

	public String getProcessAlias() {
		return processAlias;
	}

	public boolean isLiteProcess() {
		return liteProcess;
	}

	public boolean isMainProcess() {
		return mainProcess;
	}

	public boolean isPushProcess() {
		return pushProcess;
	}

	public boolean isSSSProcess() {
		return sssProcess;
	}

	public boolean isToolsProcess() {
		return toolsProcess;
	}
	
	// Looks up a declared method on the class or, failing that, on its superclasses.
	private static Method findDeclaredMethod(Class<?> cls, String name, Class<?>[] parameterTypes) throws NoSuchMethodException {
		try {
			if (parameterTypes == null) {
				Method method = cls.getDeclaredMethod(name);
				method.setAccessible(true);
				return method;
			} else {
				Method method = cls.getDeclaredMethod(name, parameterTypes);
				method.setAccessible(true);
				return method;
			}
		} catch (NoSuchMethodException notFound) {
			// The search climbs one class per call and stops with NoSuchMethodException once the
			// superclass is null.
			Class<?> superclass = cls.getSuperclass();
			if (superclass == null)
				throw new NoSuchMethodException(name);
			Method method = findDeclaredMethod(superclass, name, parameterTypes);
			return method;
		}
	}
}
