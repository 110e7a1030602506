// Bukkit API stand-in.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private ArrayList<Listener> listeners=new ArrayList<Listener>();
	/**
	 * The plugin argument is ignored; Bukkit ties each listener to its plug-in.
	 */
	public void registerEvents(Listener listener,JavaPlugin plugin){
		listeners.add(listener);
	}
	// Hands the event to each registered @EventHandler method that takes its type.
	public void callEvent(Event event) throws ReflectiveOperationException{
		for(Listener listener:listeners){
			for(Method method:listener.getClass().getMethods()){
				if(method.isAnnotationPresent(EventHandler.class)&&method.getParameterTypes()[0]==event.getClass())method.invoke(listener,event);
			}
		}
	}
}
