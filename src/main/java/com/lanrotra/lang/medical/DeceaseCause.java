/*
 * Pairs a name with what it causes, filled through the constructor, the setters or parse, which
 * splits a comma-separated line.
 */
package com.lanrotra.lang.medical;

public class DeceaseCause 
{
	private String Name;
	private String DeseaseCaused;
	
	public DeceaseCause() { }
	public DeceaseCause(String Name, String DeseaseCaused)
	{
		this.Name = Name;
		this.DeseaseCaused = DeseaseCaused;
	}
	
	public String getDeseaseCaused() 
	{
		return DeseaseCaused;
	}
	public void setDeseaseCaused(String deseaseCaused) 
	{
		DeseaseCaused = deseaseCaused;
	}
	public String getName() 
	{
		return Name;
	}
	public void setName(String name) 
	{
		Name = name;
	}
	 /**
	  * Name,DeseaseCaused
	  * 
	  * @param line
	  * @return
	  */
	 public static DeceaseCause parse(String line)
	 {
		 String[] arr = line.split(",");
		 
		 String name = "";
		 String causes = "";
		 
		 // A line without commas yields one token, so causes stays empty; extra tokens are
		 // ignored, so "Smoking,Cancer,Stroke" gives causes "Cancer".
		 if(arr.length == 1)
		 {
			 name = arr[0];
			 causes = "";
		 }
		 else
		 {
			 name = arr[0];
			 causes = arr[1];
		 }
		 
		 return new DeceaseCause(name, causes);
	 }

}
