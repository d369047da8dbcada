/*
 * Starts the service by loading the Dubbo and Spring XML contexts, then blocks the main thread so
 * the process keeps running.
 */
package com.welvono.hbpm.service.run;

import com.welvono.hlog.Log;
import com.welvono.hlog.LogFactory;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * 用来启动服务
 */
public class Main {
	
	private static Log log = LogFactory.getLog(Main.class);

	private static volatile boolean running = true; // 是否运行标志
	
	public static final String DEFAULT_SPRING_CONFIG = "classpath*:spring/applicationContext-*.xml";
	public static final String DEFAULT_DUBBO_CONFIG = "classpath*:dubbo/applicationContext-*.xml";

	
	public static void main( String[] args ) {
		try {
			// Every matching file in both patterns is loaded into one context. A RuntimeException
			// during startup is logged and ends the process with exit code 1.
			final ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext(new String[] { DEFAULT_DUBBO_CONFIG, DEFAULT_SPRING_CONFIG } );
			context.start();
			log.info("Hbpm service-activiti started!");
		} catch (RuntimeException e){
	    	log.error(e.getMessage(),e);
	    	System.exit(1);
	    }
		
		//阻塞主线程，保证进程不退出
		synchronized (Main.class) {
            // The loop waits again after any wakeup or exception for as long as running stays
            // true.
            while (running) {
                try {
                    Main.class.wait();
                } catch (Throwable e) {
                }
            }
        }
		
	}
}
