/*
 * Holds a state's name and abbreviation, set through the constructor or setters, or built by parse
 * from a comma-delimited line.
 */
package com.lanrotra.lang.geography;

public class State 
{
	private String Name;
	private String Abbriviation;
	
	public State() { }
	
	public State(String Name, String abbr)
	{
		this.Name = Name;
		this.Abbriviation = abbr;
	}
	
	public String getAbbriviation() 
	{
		return Abbriviation;
	}
	public void setAbbriviation(String abbriviation) 
	{
		Abbriviation = abbriviation;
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
	  * Takes a string such as "California,CA"
	  * 
	  * @param string
	  * @return
	  */
	 public static State parse(String string)
	 {
		 String[] tokens = string.split(",");
		 
		 // Exactly two tokens are required, so "California" or "California,CA,US" throws;
		 // String.split drops trailing empty strings, so "California,CA," still passes.
		 if(tokens.length != 2)
			 throw new IllegalArgumentException(
					 "Please provide a coma delimited string with name and abbr.");
		 
		 return new State(tokens[0], tokens[1]);
	 }

}
