/*
 * Wraps lower-level failures in one checked exception that carries a byte category and, for HTTP
 * status failures, the status code. The same class also serves as the process-wide
 * uncaught-exception handler. The static factories pick the category; io and network look at the
 * cause's class to choose between the network, socket, IO, HTTP and runtime kinds, and makeToast
 * later maps the category to a short localized toast. An instance from getAppExceptionHandler
 * captures the default handler installed when it is built. When a thread dies, uncaughtException
 * has handleException append a crash report with the package version to a file on external
 * storage, then hands the throwable to that captured handler.
 */
package com.alvavio.mz.famousknowledge.http;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alvavio.mz.famousknowledge.MyApplication;
import com.alvavio.mz.famousknowledge.R;
import com.alvavio.mz.rtsjlibrary.http.AppManager;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Date;

/**
 * 应用程序异常类：用于捕获异常和提示错误信息
 * 
 */
public class AppException extends Exception implements Thread.UncaughtExceptionHandler {

	private final static boolean Debug = false;
	private static final String TAG = AppException.class.getSimpleName();
	/** 定义异常类型 **/
	public final static byte TYPE_NETWORK = 0x01;  //标记网络异常，如连接超时，无法连接主机等
	public final static byte TYPE_SOCKET = 0x02;   //读取数据过程中，发生超时等情况
	public final static byte TYPE_HTTP_CODE = 0x03;  //服务器返回错误状态码
	public final static byte TYPE_HTTP_ERROR = 0x04;  //请求中无法读流等错误
	public final static byte TYPE_XML = 0x05;         //XML处理相关的错误
	public final static byte TYPE_JSON = 0x06;         //JSON处理相关的错误
	public final static byte TYPE_IO = 0x07;		  //可以判定本地文件IO操作类型
	public final static byte TYPE_RUN = 0x08;		//程序运行时发生的异常，可能是代码不健全导致
	public final static byte TYPE_DB = 0x09;		//数据库异常
	
	/**
	 * 0x10 is sixteen, so this value does not follow on from the others; makeToast matches it by
	 * constant, so the values only need to be distinct.
	 */
	public final static byte TYPE_DELETED = 0x10;  //表示指定项目已经删除
	
	private final static long serialVersionUID = 1L;
	/**
	 * Set to a real HTTP status only by http(int); every other factory passes 0.
	 */
	private int code;
	private byte type;
	
	//默认的异常处理（系统）
	private Thread.UncaughtExceptionHandler mDefaultHandler;

	/**
	 * Snapshots the default handler current at construction time, and uncaughtException forwards
	 * to that snapshot, so the instance should be built before it is installed as the default.
	 */
	private AppException() {
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	}

	/**
	 * Category instances leave mDefaultHandler null, so they never forward anything in
	 * uncaughtException; excp becomes the cause and may be null, as http(int) passes.
	 */
	private AppException(byte type, int code, Exception excp) {
		super(excp);
		this.type = type;
		this.code = code;
	}

	public int getCode() {
		return this.code;
	}

	/**
	 * The byte is widened to int here; the switch in makeToast compares it with the byte constants
	 * promoted the same way.
	 */
	public int getType() {
		return this.type;
	}

	/**
	 * 提示友好的错误信息
	 * 
	 * @param ctx
	 */
	public void makeToast(Context ctx) {
		// Any type without a case shows no toast, and TYPE_DB reuses the runtime-error string.
		switch (this.getType()) {
		case TYPE_HTTP_CODE:
			int code = this.getCode();
			//这里不把错误码写死在客户端，而是从string.xml中读取
			String err = ctx.getString(R.string.http_status_code_error,code);
			Toast.makeText(ctx, err, Toast.LENGTH_SHORT).show();
			break;
		case TYPE_HTTP_ERROR:
			Toast.makeText(ctx, R.string.http_exception_error, Toast.LENGTH_SHORT).show();
			break;
		case TYPE_SOCKET:
			Toast.makeText(ctx, R.string.socket_exception_error,Toast.LENGTH_SHORT).show();
			break;
		case TYPE_NETWORK:
			Toast.makeText(ctx, R.string.network_not_connected,Toast.LENGTH_SHORT).show();
			break;
		case TYPE_XML:
			Toast.makeText(ctx, R.string.xml_parser_failed,Toast.LENGTH_SHORT).show();
			break;
		case TYPE_JSON:
			Toast.makeText(ctx, R.string.json_parser_failed,Toast.LENGTH_SHORT).show();
			break;
		case TYPE_IO:
			Toast.makeText(ctx, R.string.io_exception_error,Toast.LENGTH_SHORT).show();
			break;
		case TYPE_RUN:
			Toast.makeText(ctx, R.string.app_run_code_error,Toast.LENGTH_SHORT).show();
			break;
		case TYPE_DB:
			Toast.makeText(ctx, R.string.app_run_code_error,Toast.LENGTH_SHORT).show();
			break;
		case TYPE_DELETED:  //删除了当前被操作的项目,或者有未知情况导致项目被删除
			Toast.makeText(ctx, R.string.app_deleted_run_exception,Toast.LENGTH_SHORT).show();
			break;
		}
	}

	/**
	 * 保存异常日志
	 * 
	 * @param excp
	 */
	public void saveErrorLog(Exception excp) {
		// A null cause writes nothing.
		if (excp == null)
			return;

		String errorlog = "";
		FileWriter fw = null;
		PrintWriter pw = null;
		try {
			// The log is written only when external storage is mounted; otherwise errorlog stays
			// empty and the check below returns without writing.
			if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			{
				String dir = Environment.getExternalStorageDirectory().getAbsolutePath()+"/rtw_mz";
				File root = new File(dir);
				if(!root.exists())
				{
					root.mkdirs();
				}
				errorlog = dir+"/errorlog.txt";
			}
			if(errorlog.equals("")) return;
			File file = new File(errorlog);
			if(!file.exists())
			{
				file.createNewFile();
			}

			// Append mode adds each entry after earlier ones instead of overwriting the file.
			fw = new FileWriter(file, true);
			pw = new PrintWriter(fw);
			// The separator line with a locale-formatted timestamp marks where each entry starts.
			pw.println("===================================" + (new Date().toLocaleString())
					+ "====================================");
			excp.printStackTrace(pw);
			pw.close();
			fw.close();
		} catch (Exception e) {
			// Any failure is only logged, so saving a log never throws into the caller.
			Log.e(TAG,e.toString());
		} finally {
			// The writers may already be closed by the try block; closing a closed Writer again
			// has no effect.
			if (pw != null) {
				pw.close();
			}
			if (fw != null) {
				try {
					fw.close();
				} catch (IOException e) {
					Log.e(AppException.class.getSimpleName(),e.getMessage());
				}
			}
		}
	}

	/**
	 * Crash variant: it writes to crashReport.txt and puts a version line before the stack trace.
	 * pi must be non-null, because its fields are read before the try block.
	 */
	public void saveErrorLog(Context context, Throwable ex, PackageInfo pi) {
		if (ex == null) {
			return;
		}
		// 1.获取当前程序的版本号. 版本的id
		StringBuilder deviceInfo = new StringBuilder();
		String versionName = pi.versionName;
		String versionCode = pi.versionCode + "";
		// Produces a line of the form "Version: name(code)" followed by a newline.
		deviceInfo.append("Version: "+versionName+"("+versionCode+")\n");
		String errorlog = "";
		FileWriter fw = null;
		PrintWriter pw = null;
		try {
			if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			{
				String dir = Environment.getExternalStorageDirectory().getAbsolutePath()+"/rtw_mz";
				File root = new File(dir);
				if(!root.exists())
				{
					root.mkdirs();
				}
				errorlog = dir+"/crashReport.txt";
			}
			if(TextUtils.isEmpty(errorlog)) return;
			File file = new File(errorlog);
			if(!file.exists())
			{
				file.createNewFile();
			}

			fw = new FileWriter(file, true);
			pw = new PrintWriter(fw);
			pw.println("=========================================" + (new Date().toLocaleString())
					+ "=========================================");
			pw.println("版本信息：" + deviceInfo.toString());
			ex.printStackTrace(pw);
			pw.close();
			fw.close();
		} catch (Exception e) {
			Log.e(TAG,e.toString());
		} finally {
			if (pw != null) {
				pw.close();
			}
			if (fw != null) {
				try {
					fw.close();
				} catch (IOException e) {
					Log.e(TAG,e.toString());
				}
			}
		}
	}
	
	/**
	 * A status-only failure has no cause, so getCause() returns null.
	 */
	public static AppException http(int code) {
		return new AppException(TYPE_HTTP_CODE,code, null);
	}

	public static AppException http(Exception e) {
		return new AppException(TYPE_HTTP_ERROR,0, e);
	}

	public static AppException socket(Exception e) {
		return new AppException(TYPE_SOCKET,0, e);
	}

	/**
	 * UnknownHostException and ConnectException are IOException subclasses, so they must be tested
	 * first or they would be classed as TYPE_IO; anything that is not an IOException becomes
	 * TYPE_RUN.
	 */
	public static AppException io(Exception e) {
		if (e instanceof UnknownHostException || e instanceof ConnectException)
			/**主机地址无法解析或者主机连接中断，都当成无网络连接了**/
			return new AppException(TYPE_NETWORK, 0, e);
		else if (e instanceof IOException)
			return new AppException(TYPE_IO, 0, e);
		else{
			return run(e);  
		}
	}

	public static Exception xml(Exception e) {
		return new AppException(TYPE_XML,0, e);
	}

	public static AppException json(Exception e) {
		return new AppException(TYPE_JSON,0, e);
	}

	/**
	 * ConnectException extends SocketException, so it has to be tested before the SocketException
	 * branch or a refused connection would count as a socket error. Everything else, including
	 * java.net.SocketTimeoutException, which is not a SocketException, ends up as TYPE_HTTP_ERROR.
	 */
	public static AppException network(Exception e) {
		if (e instanceof UnknownHostException || e instanceof ConnectException)
			return new AppException(TYPE_NETWORK,0, e);
		else if (e instanceof SocketException)
			return socket(e);
		return http(e);
	}

	/**
	 * Uses the same class tests, in the same order, as network, but returns message text instead
	 * of an exception.
	 */
	public static String networkInfo(Exception e) {
		if (e instanceof UnknownHostException || e instanceof ConnectException)
			return "网络连接失败，请检查网络设置";
		else if (e instanceof SocketException)
			return "网络异常，读取数据超时";
		return "网络异常，请求超时";
	}
	
	public static AppException run(Exception e) {
		return new AppException(TYPE_RUN, 0, e);
	}
	public static AppException db(Exception e) {
		return new AppException(TYPE_DB, 0, e);
	}
	
	public static AppException deleted(Exception e) {
		return new AppException(TYPE_DELETED, 0, e);
	}

	/**
	 * 获取APP异常崩溃处理对象
	 * 
	 * @return
	 */
	public static AppException getAppExceptionHandler() {
		// Each call builds a new instance that captures whatever default handler is installed at
		// that moment.
		return new AppException();
	}

	// 捕获全局异常
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// handleException only logs the crash and returns false, so the saved default handler
		// still shows it and ends the process.
		if (!handleException(ex) && mDefaultHandler != null) {
			mDefaultHandler.uncaughtException(thread, ex);
		}
	}

	/**
	 * 自定义异常处理
	 * 
	 * @param ex
	 * @return true:处理了该异常信息;否则返回false（崩溃日志写入后仍交给系统处理）
	 */
	private boolean handleException(Throwable ex) {
		// With a null throwable it returns false, so the caller still forwards to the default
		// handler.
		if (ex == null){
			return false;
		}
		// The thread only looks up the current activity and returns.
		new Thread() {
			@Override
			public void run() {
				Context currActivity = AppManager.getAppManager().currentActivity();
				if(currActivity == null){ 
					return;
				}
			}
		}.start();
		// Takes the application context from MyApplication; getPackageInfo with flags 0 supplies
		// versionName and versionCode, and a lookup failure is only logged.
		Context context = MyApplication.getMyapp();
		try {
			saveErrorLog(context, ex, context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}
		// It always reports the exception as not handled.
		return false;
	}
}
