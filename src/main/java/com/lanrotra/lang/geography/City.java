/*
 * Holds a city name and state, parsed from one comma-separated string.
 */
package com.lanrotra.lang.geography;

public class City 
{
	private String Name;
	private String State;
	
	public City(String Name, String State)
	{
		this.Name = Name;
		this.State = State;
	}
	
	public String getName() 
	{
		return Name;
	}

	 /**
	  * Takes a string such as "Denver,CO"
	  * 
	  * @param string
	  * @return
	  */
	 public static City parse(String string)
	 {
		 // Nothing is trimmed, so "Denver, CO" gives the state " CO"; "Denver" or "A,B,C" fails
		 // the two-token check below.
		 String[] tokens = string.split(",");
		 
		 if(tokens.length != 2)
			 throw new IllegalArgumentException(
					 "Please provide a coma delimited string with city and state.");
		 
		 return new City(tokens[0], tokens[1]);
	 }

}
